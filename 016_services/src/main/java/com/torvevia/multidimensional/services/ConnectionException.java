package com.torvevia.multidimensional.services;

/**
 * Thrown when a connection to the OLAP data source cannot be opened or used.
 */
public class ConnectionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ConnectionException(final String message)
    {
        super(message);
    }

    public ConnectionException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
