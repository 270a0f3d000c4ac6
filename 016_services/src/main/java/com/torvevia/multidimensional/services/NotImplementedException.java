/*
 * Unchecked exception that always carries the fixed message "Not implemented" and wraps no cause.
 */
package com.torvevia.multidimensional.services;

public class NotImplementedException extends RuntimeException
{
    /** UID for serialisation */
    private static final long serialVersionUID = 1L;

    public NotImplementedException()
    {
        super( "Not implemented" );
    }

}
