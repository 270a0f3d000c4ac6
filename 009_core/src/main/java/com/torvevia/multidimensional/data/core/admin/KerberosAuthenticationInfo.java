package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

import org.ietf.jgss.GSSCredential;

/**
 * This class supports Windows/Kerberos authentication information for the QueryService
 *
 */
public class KerberosAuthenticationInfo {
   
   private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
   private final GSSCredential credential;
   
   /**
    * Create an info object.
    * 
    * @param credential a valid GSSCredential object.
    * @return an info object.
    */
   public static KerberosAuthenticationInfo getInstance(final GSSCredential credential) {
      // A null credential is rejected here, so getGssCredential never returns null.
      checkGSSCredential(credential);
      return new KerberosAuthenticationInfo(credential);
   }
   
   private static void checkGSSCredential(final GSSCredential credential) {
      if (credential == null) {
         throw new IllegalArgumentException(messages.getStringWithErrorCode("AuthenticationSpecification.invalidGSSCredential.error"));
      }
   }
   
   private KerberosAuthenticationInfo(final GSSCredential credential) {
      this.credential = credential;
   }

   /**
    * Get the credential.
    * 
    * @return the credential.
    */
   public GSSCredential getGssCredential() {
      return this.credential;
   }
   
   @Override
   public String toString() {
      // Delegates to the credential's own text form.
      return this.credential.toString();
   }
}
