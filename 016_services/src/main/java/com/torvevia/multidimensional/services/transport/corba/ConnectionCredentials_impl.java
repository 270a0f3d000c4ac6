/*
 * Transport form of user name and password, built as an empty object or copied from the
 * services-package ConnectionCredentials. userName and password are inherited fields written
 * directly.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Transport form of connection credentials: user name and password.
 */
public class ConnectionCredentials_impl extends ConnectionCredentials
{
    private static final long serialVersionUID = 1L;

    /**
     * CorbaTransportValueFactory requires a public no-argument constructor of the _impl classes it
     * instantiates.
     */
    public ConnectionCredentials_impl()
    {
    }

    /**
     * Copies both values from credentials at construction, so the argument must be non-null. Later
     * changes to the source are not reflected here.
     */
    public ConnectionCredentials_impl(final com.torvevia.multidimensional.services.ConnectionCredentials credentials)
    {
        this.userName = credentials.getUserName();
        this.password = credentials.getPassword();
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(final String userName)
    {
        this.userName = userName;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(final String password)
    {
        this.password = password;
    }
}
