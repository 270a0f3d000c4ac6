package com.torvevia.multidimensional.data.admin;

/**
 * Types of authentication mechanism.
 */
public enum AuthenticationType {

  /**
   * Authenticating with password, i.e. using a login/username and password.
   */
  PASSWORD,

  /**
   * Authenticating using Kerberos.
   */
  KERBEROS,

  /**
   * Authenticating using an enterprise identity store.
   */
  ENTERPRISE

}
