package com.torvevia.multidimensional.client.common.utils.message;

import javax.faces.application.FacesMessage;

/**
 * The MessageSeverity class defines a set of severity values to distinguish
 * messages.
 */
public final class MessageSeverity
{

  /**
   * These are the same instances as the FacesMessage constants, so identity comparison with ==
   * works against either name.
   */
  public static final FacesMessage.Severity INFO = FacesMessage.SEVERITY_INFO;
  public static final FacesMessage.Severity WARN = FacesMessage.SEVERITY_WARN;
  public static final FacesMessage.Severity ERROR = FacesMessage.SEVERITY_ERROR;
}
