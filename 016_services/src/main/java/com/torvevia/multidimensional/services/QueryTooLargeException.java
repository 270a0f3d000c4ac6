package com.torvevia.multidimensional.services;

/**
 * Thrown when a query result exceeds the size the server allows.
 */
public class QueryTooLargeException extends MdasRuntimeException
{
    private static final long serialVersionUID = 1L;

    public QueryTooLargeException(final String message)
    {
        super(message);
    }

    public QueryTooLargeException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
