/*
 * Exception that carries the requested axis start ordinal and the largest allowed ordinal
 * alongside its message; both constructors store the same two values, and the second also keeps a
 * cause.
 */
package com.torvevia.multidimensional.services;

/**
 * Exception class for axis start ordinal supported range
 * 
 */
public class AxisStartOrdinalOutOfBoundsException extends MdasRuntimeException {

    private int requestedValue;
   
    private int maxOrdinal;

    private static final long serialVersionUID = -5056614903814341542L;

    public AxisStartOrdinalOutOfBoundsException(String message, int requestedValue, int maxOrdinal) {
        super(message);
        this.maxOrdinal=maxOrdinal;
        this.requestedValue = requestedValue;
    }

    public AxisStartOrdinalOutOfBoundsException(String message, Throwable cause, int requestedValue, int maxOrdinal) {
        super(message, cause);
        this.maxOrdinal=maxOrdinal;
        this.requestedValue = requestedValue;
    }

    /**
     * Returns the requested ordinal that either constructor stored when the exception was built.
     */
    public int getRequestValue() {
        return requestedValue;
    }

    /**
     * @return the maxOrdinal
     */
    public int getMaxOrdinal() {
        return this.maxOrdinal;
    }   
}
