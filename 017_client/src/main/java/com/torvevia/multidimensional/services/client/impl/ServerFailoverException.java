package com.torvevia.multidimensional.services.client.impl;

/**
 * DESCRIPTION: Server failover exception.
 * 
 * 
 */
public class ServerFailoverException extends RuntimeException {

   private static final long serialVersionUID = -7953570426505953262L;

   /**
    * Create an instance of ServerFailoverException
    * 
    * @param message
    *           exception message.
    */
   public ServerFailoverException(String message) {
      // Unchecked, so callers on the failover path need not declare it; the message is the only
      // state kept.
      super(message);
   }

}
