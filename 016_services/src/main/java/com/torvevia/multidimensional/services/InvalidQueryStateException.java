package com.torvevia.multidimensional.services;

/**
 * Thrown when a query state (saved query XML) cannot be applied to the query.
 */
public class InvalidQueryStateException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidQueryStateException(final String message)
    {
        super(message);
    }

    public InvalidQueryStateException(final String message, final Throwable cause)
    {
        // Keeps the underlying parse or apply error as the cause.
        super(message, cause);
    }
}
