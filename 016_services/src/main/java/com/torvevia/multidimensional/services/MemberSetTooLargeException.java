package com.torvevia.multidimensional.services;

/**
 * Exception that can be thrown during a select members action.
 *
 */
public class MemberSetTooLargeException extends MdasRuntimeException
{

    /**
     * Serialization version for this exception type.
     */
    private static final long serialVersionUID = -8707125729918778955L;


    /**
     * @param msg
     *            exception detail message
     */
    public MemberSetTooLargeException( final String msg )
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
    public MemberSetTooLargeException( final String msg, final Throwable cause )
    {
        super( msg, cause );
    }
}
