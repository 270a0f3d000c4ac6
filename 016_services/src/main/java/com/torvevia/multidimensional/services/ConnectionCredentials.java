package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import org.apache.log4j.Logger;

/**
 * This Class is used to provide credentials (Username and Password) to the
 * connection
 */
public class ConnectionCredentials implements Loggable
{

    /**
     * Debug messages that include the username are only built when debug logging is on.
     */
    private static final Logger LOGGER = Logger
            .getLogger(ConnectionCredentials.class);

    private String username;
    private String password;

    /**
     * Default constructor for empty Credentials
     */
    public ConnectionCredentials()
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER
                    .debug("Creating CredentialCredentials object with empty credentials");
        }
        // The no-argument form gives empty strings rather than null, matching the non-null rule
        // the setters enforce.
        username = "";
        password = "";
    }

    /**
     * Constructor for defined Credentials.
     * 
     * @param username
     *            The username to identify to the Server
     * @param password
     *            The password to authenticate to the Server
     */
    public ConnectionCredentials(String username, String password)
    {
        // Null is refused but an empty string is allowed. Both checks run before either field is
        // set, so a failure leaves nothing half built.
        if(username == null)
        {
            LOGGER.error("An attempt to create ConnectionCredentials using null username, was made");
            throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error"));
        }
        if(password == null)
        {
            LOGGER.error("An attempt to create ConnectionCredentials using null password, was made");
            throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error"));
        }
        if (LOGGER.isDebugEnabled())
        {
            // The username is logged but the password never is.
            LOGGER.debug("Creating ConnectionCredentials object with specified Credentials "
                            + username);
        }
        // The setters repeat the null checks already done above and log at debug level.
        setUserName(username);
        setPassword(password);
    }

    /**
     * Gets the username credential to be presented to the server in order to
     * authenticate the user
     * @return
     */
    public String getUserName()
    {
        return username;
    }
    /**
     * Gets the password credential to be presented to the server in order to
     * authenticate the user
     * @return
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * Sets the username credential to be presented to the server in order to
     * authenticate the user
     * @param username
     */
    public void setUserName(String username)
    {
    	if (username == null)
        {
            LOGGER.error("An attempt to create ConnectionCredentials using null username, was made.");

            throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error"));
        }
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Setting username: " + username
                    + " on ConnectionCredentials object.");
        }
        this.username = username;
    }
    /**
     * Used to set the password credential to be presented to the server in
     * order to authenticate to the server
     */
    public void setPassword(String password)
    {
        if (password == null)
        {
            LOGGER.error("An attempt to create ConnectionCredentials using null password, was made");
            throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error"));
        }
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Setting password on ConnectionCredentials object");
        }
        this.password = password;
    }

    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(ConnectionCredentials.class, indent);
        helper.addAttribute("username", this.username);
        // The password is always masked, so it never reaches the debug output.
        helper.addAttribute("password", "[********]");
        return helper.getResult();
    }
}
