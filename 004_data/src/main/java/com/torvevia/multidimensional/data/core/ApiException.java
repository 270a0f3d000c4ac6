package com.torvevia.multidimensional.data.core;

/**
 * An interface implemented by all ApiExceptions.  We define a common interface
 * so that raw exceptions may be mapped to ApiExceptions.
 */
public interface ApiException
{
    /**
     * Returns the code for this exception.
     * @return the application-specific exception code; may be null.
     */
    public String getCode();
}
