package com.torvevia.multidimensional.services;

/**
 * Thrown when the criteria of a member search are not valid.
 */
public class InvalidSearchCriteriaException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidSearchCriteriaException(final String message)
    {
        super(message);
    }

    public InvalidSearchCriteriaException(final String message, final Throwable cause)
    {
        // Keeps the underlying error as the cause; a checked exception that callers must handle.
        super(message, cause);
    }
}
