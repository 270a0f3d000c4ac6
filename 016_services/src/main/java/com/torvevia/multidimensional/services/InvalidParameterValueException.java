package com.torvevia.multidimensional.services;

/**
 * Thrown when the user has entered an invalid value for a cube parameter (variable, prompt).
 */
public class InvalidParameterValueException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InvalidParameterValueException(final String message)
    {
        // Checked; the message should tell the user which parameter value was rejected.
        super(message);
    }

    public InvalidParameterValueException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
