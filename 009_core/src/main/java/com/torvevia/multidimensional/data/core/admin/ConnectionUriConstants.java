package com.torvevia.multidimensional.data.core.admin;

/**
 * Constants used in the connection uri string (user-friendly)
 */
public class ConnectionUriConstants {

   /**
    * The provider name key.
    */
   public static final String PROVIDER_KEY = "PROVIDER";
   
   /**
    * The transport type key.
    */
   public static final String TRANSPORT_KEY = "TRANSPORT";
   
}
