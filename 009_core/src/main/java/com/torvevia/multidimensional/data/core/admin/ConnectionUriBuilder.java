package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;

import java.util.Properties;

/**
 * Used to build a connection uri string out of the information contained in a Properties object.
 * 
 */
public class ConnectionUriBuilder {

   /**
    * The ODA protocol identifier.
    */
   public static final String PROTOCOL = "oda";
   
   private static final char PROTOCOL_SEPARATOR = ':';

   private static final char COMMA_CHAR = ',';
   
   private static final char EQUALS_CHAR = '=';
   
   private static final char SEMI_COLON_CHAR = ';';
   
   private static final String TRANSPORT_SEPARATOR = "://";
   
   private static final String EMPTY_PROPERTY_VALUE = "\"\"";
   
   private final Properties properties = new Properties();
   
   private final OdaAuthenticationSpecification authentication;
   
   /**
    * Factory method for the builder.
    * 
    * @return a connection uri builder.
    */
   public static ConnectionUriBuilder getInstance(Properties properties, OdaAuthenticationSpecification authentication) {
      return new ConnectionUriBuilder(properties, authentication);
   }
   
   private ConnectionUriBuilder(Properties properties, OdaAuthenticationSpecification authentication) {
      // Works on a private copy, so the caller's Properties is never changed by the removals done
      // while building.
      this.properties.putAll(properties);
      // Any USER or PASSWORD entry is dropped here, so credentials reach the uri only through the
      // authentication object.
      this.properties.remove(UsernamePasswordAuthenticationInfo.USER_KEY);
      this.properties.remove(UsernamePasswordAuthenticationInfo.PASSWORD_KEY);
      this.authentication = authentication;
   }
   
   /**
    * Build ODA protocol uri.
    * 
    * This uri follows the pattern
    * 
    * Protocol:transport://server_name;PROP1 = 'a',PROP2 = "b"
    * 
    * The TRANSPORT and SERVER keys form the head of the uri; the other keys contained in the
    * Properties are appended as name/value pairs.  Keys with null (or empties)
    * values will be appended with empty double quotes.
    * 
    * @return a connection uri.
    */
   public String build() {
      // Order matters: each part removes its key from properties, so by the time the name/value
      // pairs are built only the remaining keys are left.
      String uri = buildProtocol();
      uri += buildTransport();
      uri += buildServer();
      final String credentialsPart = buildCredentials();
      // A comma separates credentials from the pairs only when pairs follow, so no trailing comma
      // is left after the credentials.
      if (credentialsPart.length() > 0) {
         uri += buildCredentials();
         if (properties.size() > 0) {
            uri += COMMA_CHAR;
         }
      }
      uri += buildNameValuePairs();
      return uri;
   }
   
   private String buildProtocol() {
      String protocol = PROTOCOL;
      protocol += PROTOCOL_SEPARATOR;
      return protocol;
   }
   
   private String buildTransport() {
      String transportPart = properties.getProperty(ConnectionUriConstants.TRANSPORT_KEY) + TRANSPORT_SEPARATOR;
      properties.remove(ConnectionUriConstants.TRANSPORT_KEY);
      return transportPart;
   }
   
   private String buildServer() {
      String serverPart = "";
      if (properties.containsKey("SERVER")) {
         serverPart = properties.getProperty("SERVER");
         properties.remove("SERVER");
      }
      // The semicolon is always appended, even with no SERVER, because the parser requires a ';'
      // after the server name.
      return serverPart + SEMI_COLON_CHAR;
   }
   
   private String buildCredentials() {
      String credentialsPart = "";
      // Only PASSWORD and ENTERPRISE types contribute credentials; any other type, or a null
      // authentication, yields an empty string.
      if (authentication != null && authentication.getAuthenticationType() == AuthenticationType.PASSWORD) {
         final UsernamePasswordAuthenticationInfo authInfo = authentication.getUsernamePasswordInfo();
         credentialsPart = authInfo.serialize();
      } else if (authentication != null && authentication.getAuthenticationType() == AuthenticationType.ENTERPRISE) {
         final EnterpriseAuthenticationInfo authInfo = authentication.getEnterpriseInfo();
         credentialsPart = authInfo.serialize();
      }
      return credentialsPart;
   }
   
   private String buildNameValuePairs() {
      String nameValuePairs = "";
      String pair = buildNameValuePair();
      // Each call removes one entry, so the loop ends once properties is empty; the comma goes in
      // only while entries remain, so none trails.
      while (pair != null) {
         nameValuePairs += pair;
         if (properties.size() > 0) {
            nameValuePairs += COMMA_CHAR;
         }
         pair = buildNameValuePair();
      }
      return nameValuePairs;
   }
   
   private String buildNameValuePair() {
      if (properties.size() == 0) {
         return null;
      } else {
         // The entry order follows Hashtable enumeration, so the pair order in the uri is not
         // fixed.
         String nextKey = (String)properties.keys().nextElement();
         String value = (String)properties.remove(nextKey);
         if (value == null || value.length() == 0) {
            // An empty or null value is written as "" so the pair still has a value after '='.
            value = EMPTY_PROPERTY_VALUE;
         }
         return nextKey + EQUALS_CHAR + value;
      }
   }
}
