package com.torvevia.multidimensional.services;

/**
 * Thrown when the OLAP server or the data source refuses the user's credentials.
 */
public class AuthenticationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public AuthenticationException(final String message)
    {
        super(message);
    }

    public AuthenticationException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
