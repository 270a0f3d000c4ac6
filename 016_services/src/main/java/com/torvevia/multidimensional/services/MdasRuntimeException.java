package com.torvevia.multidimensional.services;

/**
 * Base Runtime exception for MDAS.
 *
 */
public class MdasRuntimeException extends RuntimeException
{

    /**
     * Base for the unchecked exceptions of this package. This value is the serialization version.
     */
    private static final long serialVersionUID = -8914465466141649268L;


    /**
     * @param msg
     *            exception detail message
     */
    public MdasRuntimeException( final String msg )
    {
        super( msg );
    }


    /**
     * @param msg
     *            exception detail message
     * @param cause
     *            the nested exception that caused this exception
     */
    public MdasRuntimeException( final String msg, final Throwable cause )
    {
        // Passes the cause to RuntimeException so chained stack traces are kept.
        super( msg, cause );
    }
}
