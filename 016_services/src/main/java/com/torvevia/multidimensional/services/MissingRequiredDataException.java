package com.torvevia.multidimensional.services;

/**
 * An exception that will be thrown when required data is missing when applying a view. For example, if a view has no
 * measure, this exception can be thrown. This exception indicates that some important
 * data are missing and the view can not be correctly executed.
 *
 */
public class MissingRequiredDataException extends Exception
{
    /**
     * This is a checked exception, unlike the MdasRuntimeException family, so callers must handle
     * it.
     */
    private static final long serialVersionUID = 1792048011579010118L;

    /**
     * Indicate that no measure was found
     */
    public static final byte ERROR_TYPE_MISSING_MEASURE = 0;

    /**
     * Indicate that there are measures on the view axis but no other data
     */
    public static final byte ERROR_TYPE_MEASURE_NOT_ON_VIEWAXIS = 1;

    /**
     * Indicate that at least one bi data member is not a leaf member
     */
    public static final byte ERROR_TYPE_MEASURE_NOT_LEAF_MEMBER = 2;

    /**
     * Indicate that the designer query contains one or several sort at the measure axis
     */
    public static final byte ERROR_TYPE_QUERY_CONTAINS_SORT = 3;

    /**
     * Indicate that the designer query contains one invalid filter (hierarchy slicer position)
     */
    public static final byte ERROR_TYPE_QUERY_CONTAINS_FILTER = 4;

    // unknown error
    private byte errorType = -1;


    /**
     * Create a MissingRequiredDataException.
     *
     * @param msg
     *            the exception message
     * @param errorType
     *            The error type
     */
    public MissingRequiredDataException( final String msg, final byte errorType )
    {
        super( msg );
        // The code is stored unchecked and may be any byte.
        this.errorType = errorType;
    }


    /**
     * Create a MissingRequiredDataException.
     *
     * @param msg
     *            the exception message
     * @param cause
     *            the cause
     * @param errorType
     *            The error type
     */
    public MissingRequiredDataException( final String msg, final Throwable cause, final byte errorType )
    {
        super( msg, cause );
        this.errorType = errorType;
    }


    /**
     * Get the error type.
     *
     * @return the type of the error
     */
    public byte getErrorType()
    {
        return this.errorType;
    }

}
