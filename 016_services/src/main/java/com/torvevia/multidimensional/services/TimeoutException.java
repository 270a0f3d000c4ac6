package com.torvevia.multidimensional.services;

/**
 * Thrown when the analysis server does not answer a request in time.
 */
public class TimeoutException extends MdasRuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message; unlike QueryTooLargeException, it has no constructor with a cause.
     */
    public TimeoutException(final String message)
    {
        super(message);
    }
}
