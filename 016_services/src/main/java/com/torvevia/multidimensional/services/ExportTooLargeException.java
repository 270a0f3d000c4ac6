package com.torvevia.multidimensional.services;

/**
 * This exception indicates that the data to be exported exceeds the allowed limit.
 */
public class ExportTooLargeException extends MdasRuntimeException
{
    /**
     * Keeps serialized forms compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = -2769582788676604657L;

    public ExportTooLargeException(String message)
    {
        super(message);
    }

    public ExportTooLargeException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
