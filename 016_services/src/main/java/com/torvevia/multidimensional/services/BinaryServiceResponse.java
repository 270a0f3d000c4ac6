package com.torvevia.multidimensional.services;

/**
 * Contains the properties of the data that must be returned to the caller.
 *
 */

public class BinaryServiceResponse implements ServiceResponse {

    //the result as binary data
    private final byte[] binaryData;
    
    /**
     * Creates a new <code>BinaryServiceResponse</code> instance.
     * 
     * @param binaryData
     *            the result as binary data
     */
    public BinaryServiceResponse(byte[] binaryData) {
        // The array is kept without copying, and null is accepted.
        this.binaryData = binaryData;
    }

    /**
     * Returns the result as a byte array.
     * 
     * @return binaryData
     */
    public byte[] getBinaryData() {
        return binaryData;
    }
    
    
}
