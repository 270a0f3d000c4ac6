package com.torvevia.multidimensional.data.admin;

import org.ietf.jgss.GSSCredential;

/**
 * Specification for authenticating with different mechanisms.
 */
public interface AuthenticationSpecification {

  /**
   * Get the authentication type, i.e. the authentication mechanism, this specification specifies.
   * 
   * @return the authentication type.
   */
  AuthenticationType getAuthenticationType();

  /**
   * Optionally a login/username, used for password authentication {@link AuthenticationType#PASSWORD}.
   * 
   * @return the login/username. Can be <code>null</code>.
   */
  String getIdentity();

  /**
   * Get the password, used for password authentication {@link AuthenticationType#PASSWORD}.
   * 
   * @return the password. Can be <code>null</code>.
   */
  String getPassword();

  /**
   * Get the GSS credential used for Kerberos authentication {@link AuthenticationType#KERBEROS}.
   * 
   * @return a GSSCredential
   */
  GSSCredential getGSSCredential();
}
