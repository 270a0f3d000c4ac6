package com.torvevia.multidimensional.services;

/**
 * Thrown when a required configuration setting is missing or cannot be read.
 */
public class ConfigurationException extends MdasRuntimeException
{
    private static final long serialVersionUID = 1L;

    public ConfigurationException(final String message)
    {
        super(message);
    }

    public ConfigurationException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
