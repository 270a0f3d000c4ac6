package com.torvevia.multidimensional.services;

/**
 * Thrown when an expression (calculation, filter, search text) cannot be parsed or evaluated.
 */
public class InvalidExpressionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidExpressionException(final String message)
    {
        super(message);
    }

    public InvalidExpressionException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
