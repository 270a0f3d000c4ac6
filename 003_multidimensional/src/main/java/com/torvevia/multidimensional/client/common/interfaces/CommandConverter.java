/*
 * Declares one hook that receives a submitted command with its JSF context and component and
 * returns a command.
 */
package com.torvevia.multidimensional.client.common.interfaces;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public interface CommandConverter {
    public MultipartCommand convert(FacesContext context, UIComponent component, MultipartCommand command);
}
