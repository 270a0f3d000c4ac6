package com.torvevia.multidimensional.data.xmla.response.fault;

import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;

/**
 * Factory for the FaultDocument.
 * @see Document
 */
public class FaultDocumentFactory implements DocumentFactory {
    
    /**
     * Returns the singleton instance for this FaultDocumentFactory.
     * 
     */
    public static FaultDocumentFactory getInstance() {
        return Singleton.instance;
    }

    /**
     * The holder class gives lazy, thread-safe creation of the singleton on the first getInstance
     * call.
     */
    private static final class Singleton {
        private static final FaultDocumentFactory instance = new FaultDocumentFactory();
    }
    
    /**
     * Creates a FaultDocument based on the SoapResponse provided
     * @param soapResponse the SoapResponse
     * @return the FaultDocument. 
     */
    @Override
    public Document createDocument(SoapResponse soapResponse) {
        // Every call builds a new FaultDocument, and only the factory is shared.
        return FaultDocument.getInstance(soapResponse);
    }
}
