package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.StateMismatchException;
import com.torvevia.multidimensional.services.StateMismatchType;

import org.apache.log4j.Logger;

/**
 * DESCRIPTION: MDAS cluster state mismatch exception factory.
 * 
 * 
 */
class StateMismatchExceptionFactory {

	/**
	 * Logs each exception at creation time, at info level, before the caller throws it.
	 */
	private static final Logger LOGGER = Logger.getLogger(StateMismatchExceptionFactory.class);

   /**
    * No default constructor for this factory class.
    */
   private StateMismatchExceptionFactory() {
	   // private constructor for factory class.
	   }

   /**
    * Create instance of <code>StateMismatchException</code> with an error message,
    * and a state mismatch type (<code>StateMismatchType.GENERAL</code> default).
    */
   public static StateMismatchException create(String errMessage) {
      // GENERAL is the mismatch type when none is given.
      return create(null, errMessage, StateMismatchType.GENERAL);
   }

   /**
    * Create instance of <code>StateMismatchException</code> with an error message,
    * and a state mismatch type.
    */
   public static StateMismatchException create(String errMessage, StateMismatchType mismatchType) {
      return create(null, errMessage, mismatchType);
   }

   /**
    * Create instance of <code>StateMismatchException</code> with an error message,
    * and a nested Throwable (<code>StateMismatchType.GENERAL</code> default).
    */
   public static StateMismatchException create(Throwable t, String errMessage) {
      return create(t, errMessage, StateMismatchType.GENERAL);
   }

   /**
    * Create instance of <code>StateMismatchException</code> with an error message,
    * a nested Throwable and a mismatch type.
    */
   public static StateMismatchException create(Throwable t, String errMessage, StateMismatchType mismatchType) {
      // A null cause selects the constructor without a nested throwable, and the log line leaves
      // out the cause message.
      if (t == null) {
         LOGGER.info("Throw server failover state mismatch exception: type ["+mismatchType+"], error message '"+errMessage+"'.");
         return new StateMismatchException(errMessage, mismatchType);
      } else {
         // The cause message is written to the log next to the mismatch type and error message.
         LOGGER.info("Throw server failover state mismatch exception: type ["+mismatchType+"], error message '"+errMessage+"', nested throwable message '"+t.getMessage()+"'.");
         return new StateMismatchException(errMessage, t, mismatchType);
      }
   }

}
