/*
 * Unchecked exception for a driver name with no registered driver. The localized message,
 * containing the requested name, is wrapped in a RuntimeException that becomes the cause.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Exception thrown when looking for a driver that is not loaded.
 * 
 */
public class NoSuchDriverException extends RuntimeConfigurationException {
   
   private static final long serialVersionUID = -6069172121713614400L;
   private static final MessageBundle messages = OdaCoreMessages.getInstance();

   public NoSuchDriverException(String name) {
      // A null name is passed through to the message lookup unchanged.
      super(new RuntimeException(messages.getStringWithErrorCode("NoSuchDriverException.noSuchDriver.error", name)));
   }
}
