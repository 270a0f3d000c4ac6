package com.torvevia.multidimensional.services;

/**
 * Exception that can be thrown during query execution.
 *
 */
public class InvalidTupleForSortException extends MdasRuntimeException
{
    /**
     * Serialization version for this exception type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param msg
     *            exception detail message
     */
    public InvalidTupleForSortException( final String msg )
    {
        // Unchecked, like every MdasRuntimeException, so callers need not declare it.
        super( msg );
    }


    /**
     * @param msg
     *            exception detail message
     * @param cause
     *            the nested exception that caused this exception
     */
    public InvalidTupleForSortException( final String msg, final Throwable cause )
    {
        // Keeps the underlying failure so its stack trace stays reachable from this exception.
        super( msg, cause );
    }
}
