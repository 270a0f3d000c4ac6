package com.torvevia.multidimensional.data.core.admin;

/**
 * This class supports Enterprise authentications information for the QueryService
 *
 */
public class EnterpriseAuthenticationInfo {
   
   // These keys are used in serialized connection uris
   public static final String USER = "ENTERPRISE_USER";
   public static final String CUID = "ENTERPRISE_CUID";
   public static final String TOKEN = "ENTERPRISE_TOKEN";
   
   /**
    * Fields are final and set only at creation, so an instance never changes after it is built.
    */
   private final String user;
   private final String cuid;
   private final String token;
   
   /**
    * Iintialise an instance of this object. Enterprise users should retrieve a valid enterprise session before generating an info object 
    * 
    * @param userName the name of the enterprise user
    * @param userCuid the cuid of the enterprise user
    * @param sessionToken the session token for the enterprise user
    */
   public static EnterpriseAuthenticationInfo getInstance(final String userName, final String userCuid, final String sessionToken) {
      return new EnterpriseAuthenticationInfo(userName, userCuid, sessionToken);
   }
   
   private EnterpriseAuthenticationInfo(final String userName, final String userCuid, final String sessionToken) {
      this.user = userName;
      this.cuid = userCuid;
      this.token = sessionToken;
   }
   
   /**
    * Get the user name.
    * 
    * @return the user name.
    */
   public String getUserName() {
      return this.user;
   }
   
   /**
    * Get the user CUID.
    * 
    * @return the user CUID
    */
   public String getUserCuid() {
      return this.cuid;
   }
   
   /**
    * Get the user session token.
    * 
    * @return the user session token.
    */
   public String getSessionToken() {
      return this.token;
   }
   
   /**
    * Return a stringified version.
    * 
    * @return a stringified version.
    */
   @Override
   public String toString() {
      // Unlike serialize, this output uses "; " separators and no quotes; it is for display only
      // and is not parsed back.
      final StringBuffer buf = new StringBuffer(30);
      buf.append(USER).append("=").append(getUserName()).append("; ");
      buf.append(CUID).append("=").append(getUserCuid()).append("; ");
      buf.append(TOKEN).append("=").append(getSessionToken());
      return buf.toString();
   }
  
   /**
    * Return this object as a serialized string.
    * 
    */
   public String serialize() {
      final StringBuffer buf = new StringBuffer(30);
      // Each value is double-quoted so the uri parser reads it as one value, even when it holds
      // commas.
      buf.append(USER).append("=\"").append(getUserName()).append("\",");
      buf.append(CUID).append("=\"").append(getUserCuid()).append("\",");
      // The session token appears in clear text in the serialized uri.
      buf.append(TOKEN).append("=\"").append(getSessionToken()).append("\"");
      return buf.toString();
   }

}
