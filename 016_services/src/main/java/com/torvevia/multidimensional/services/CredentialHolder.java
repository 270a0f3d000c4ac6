package com.torvevia.multidimensional.services;

/**
 * Provides object with username and password.
 *
 */
public interface CredentialHolder
{
  /**
   * Gets the holder username.
   * @return The holder username.
   */
  public String getUserName();

  /**
   * Gets the holder password.
   * @return The holder password.
   */
  public String getPassword();

  /**
   * Sets the username of the credential holder.
   * @param userName A String containing the user name.
   */
  public void setUserName(String userName);

  /**
   * Sets the password of the credential holder.
   * @param password A String containing the password.
   */
  public void setPassword(String password);
}
