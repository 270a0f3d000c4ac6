package com.torvevia.multidimensional.data.core.result.typecoercion;

/**
 * Thrown when a cell value cannot be converted to the type asked for.
 */
public class CoercionException extends Exception
{
    /**
     * A checked exception, so callers must handle a value that cannot be converted. Exceptions are
     * Serializable, hence the fixed id.
     */
    private static final long serialVersionUID = 1L;

    public CoercionException(String message)
    {
        super(message);
    }

    public CoercionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
