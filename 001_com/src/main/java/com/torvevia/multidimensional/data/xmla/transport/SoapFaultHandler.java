package com.torvevia.multidimensional.data.xmla.transport;

import com.torvevia.multidimensional.data.xmla.request.SoapFaultDetector;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.response.fault.ErrorDetail;
import com.torvevia.multidimensional.data.xmla.response.fault.FaultDocument;
import com.torvevia.multidimensional.data.xmla.response.fault.FaultDocumentFactory;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * This class allows to determine from a soap response's input stream if an underlying soap fault occurred.
 * If this is the case, it throws the appropriate exception.
 */
public class SoapFaultHandler
{
    private static final Logger logger = Logger.getLogger(SoapFaultHandler.class);
    
    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and thread-safely without synchronization.
     */
    private static final class Singleton
    {
        private final static SoapFaultHandler instance = new SoapFaultHandler();
    }

    /**
     * Gets the instance of the <code>SoapFaultHandler</code>.
     *
     * @return the <code>SoapFaultHandler</code> singleton.
     */
    public static SoapFaultHandler getInstance()
    {
        return Singleton.instance;
    }

    private SoapFaultHandler()
    {
    }

    /**
     * Analyzes the response stream to check if it contains a SOAP Fault. If it does, it proceeds by plucking out the information in the soap fault
     * and throws a SoapFaultException.
     * @param responseStream the stream to analyze.
     * @throws TransportException if an <code>IOException</code> occured when reading the stream.
     * @throws SoapFaultException if the SOAP response contained a SOAP Fault message.
     */
    public void handleSOAPFault(BufferedInputStream responseStream)
    {
        try
        {
            // The detector reads from the buffered stream, so it has to leave the stream
            // positioned where the fault document parser can still read the whole body.
            if(SoapFaultDetector.isSOAPFault(responseStream))
            {
                FaultDocumentFactory documentFactory = FaultDocumentFactory.getInstance();
                FaultDocument document = (FaultDocument)documentFactory.createDocument(new SoapResponse(responseStream));

                // Get the basic SOAP error information
                String faultCode = document.getSoapFaultCode();
                String faultString = document.getSoapFaultString();
                // This stays null unless the provider supplied an error detail, so the message
                // then has only the code and string.
                String faultDetails = null;

                // If provider specific error information is supplied then add that too
                ErrorDetail detail = document.getErrorDetail();
                if (detail != null)
                {
                    faultDetails = detail.getDescription() + " (" + detail.getSource() + ")";
                }

                // The message is code, then string, then optional details, for example "Client:
                // Bad query: Syntax error (Provider)".
                String errorMessage = faultCode + ": " + faultString;
                if (faultDetails != null)
                {
                    errorMessage += ": " + faultDetails;
                }
                logger.error(errorMessage);

                // The exception is thrown inside the try but is not an IOException, so it passes
                // through the catch unchanged.
                throw new SoapFaultException(errorMessage);
            }
        }
        catch(IOException e)
        {
            logger.error("An IOException occurred when checking the response stream for a SOAP fault", e);
            // The IOException is wrapped in an unchecked exception so callers need not declare it.
            throw new TransportException(e);
        }
    }
}
