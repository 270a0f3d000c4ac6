package com.torvevia.multidimensional.client.common.ajax;

import javax.faces.component.UIComponentBase;

/**
 * Base of the components that take Ajax commands: a plain JSF component whose decode,
 * processValidators and processUpdates subclasses extend (see AjaxInputComponentBase).
 */
public abstract class AjaxComponentBase extends UIComponentBase {
}
