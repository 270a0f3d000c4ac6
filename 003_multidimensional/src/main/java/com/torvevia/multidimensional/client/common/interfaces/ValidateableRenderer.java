/*
 * Lets a renderer convert a submitted command for its component, with the same parameters as
 * CommandConverter.convert.
 */
package com.torvevia.multidimensional.client.common.interfaces;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public interface ValidateableRenderer {
    public MultipartCommand convertCommand(FacesContext context, UIComponent component, MultipartCommand command);
}
