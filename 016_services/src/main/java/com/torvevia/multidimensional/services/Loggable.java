package com.torvevia.multidimensional.services;

/**
 * This interface provides methods for converting an object to a String.
 *
 */
public interface Loggable
{
    /**
     * The default number of spaces to indent when an indentation value is not provided.
     */
    static final int DEFAULT_INDENT = 3;


    /**
     * Return a string representation of this object with specified indentation.
     *
     * @param indent
     *            number of spaces to indent
     * @return the string representation of this object
     */
    String toString( int indent );
}
