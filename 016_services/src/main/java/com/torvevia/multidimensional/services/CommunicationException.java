package com.torvevia.multidimensional.services;

/**
 * Thrown when the request to the analysis server cannot be sent or its answer cannot be read.
 */
public class CommunicationException extends MdasRuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * Only a message is kept here. Unlike ConfigurationException, there is no constructor that
     * takes a cause.
     */
    public CommunicationException(final String message)
    {
        super(message);
    }
}
