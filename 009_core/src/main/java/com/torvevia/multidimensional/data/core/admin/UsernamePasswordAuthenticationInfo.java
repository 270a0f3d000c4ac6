package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

/**
 * This class supports username/password authentication information for the QueryService.
 * 
 */
public class UsernamePasswordAuthenticationInfo {

   private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
   
   // These keys are used in serialized connection uris
   public static final String USER_KEY = "USER";
   public static final String PASSWORD_KEY = "PASSWORD";
   public static final String PASSWORD_MASK = "******";
   
   private final String userName;
   private final String password;

   /**
    * Only null is rejected; an empty password is allowed.
    */
   private static void checkPassword(final String password) {
      if (password == null) {
         throw new IllegalArgumentException(messages.getStringWithErrorCode("UsernamePasswordAuthenticationInfo.invalidPassword.error"));
      }
   }
   
   /**
    * Create an instance of this object.
    * 
    * @param username a username.
    * @param password a password.
    * @return an info.
    * @throws IllegalArgumentException either the username or password is invalid.
    */
   public static UsernamePasswordAuthenticationInfo getInstance(final String username,final String password) {
      // The username is checked before the password, so with both invalid the username error is
      // reported.
      AuthenticationSpecificationImpl.checkIdentity(username);
      checkPassword(password);
      return new UsernamePasswordAuthenticationInfo(username, password);
   }
   
   private UsernamePasswordAuthenticationInfo(final String username,final String password) {
      this.userName = username;
      this.password = password;
   }
   
   /**
    * Get the user name.
    * 
    * @return the user name.
    */
   public String getUserName() {
      return this.userName;
   }
   
   /**
    * Get the password.
    * 
    * @return the password.
    */
   public String getPassword() {
      return this.password;
   }
   
   /**
    * Stringify this object.  This version contains the password in clear text.
    * 
    * @return the concatenation of the user name and password.
    */
   public String serialize() {
      // This gives USER="name",PASSWORD="secret", the quoted form the uri parser reads back.
      return serializeUpToPassword() + this.password + "\"";
   }
   
   /**
    * safe printing of this object (the password is masked).
    */
   @Override
   public String toString() {
      // Same layout as serialize but with the password replaced by the mask, so it can be shown or
      // logged.
      return serializeUpToPassword() + PASSWORD_MASK + "\"";
   }
   
   private String serializeUpToPassword() {
      final StringBuilder buff = new StringBuilder();
      buff.append(USER_KEY).append("=\"").append(this.userName).append("\",");
      buff.append(PASSWORD_KEY).append("=\"");
      return buff.toString();
   }
   
}
