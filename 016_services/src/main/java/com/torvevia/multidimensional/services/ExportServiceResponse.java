package com.torvevia.multidimensional.services;

/**
 * The response from the ExportService. 
 */
public class ExportServiceResponse implements ServiceResponse
{
    /**
     * Both arrays are stored and returned as given, without copies, and may be null.
     */
    private final byte[] binaryData;
    private final byte[] metaData;

    public ExportServiceResponse(byte[] binaryData, byte[] metaData)
    {
        this.binaryData = binaryData;
        this.metaData = metaData;
    }
    
    /**
     * Returns the binary data to send to the client.
     */
    public byte[] getBinaryData()
    {
        return this.binaryData;
    }

    
    /**
     * Returns the meta data as XML to send to the client.
     */
    public byte[] getMetaDataXml()
    {
        return this.metaData;
    }
}
