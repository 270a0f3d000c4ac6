package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.xmla.utils.SOAPUtil;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * This class is used to quickly determine if a SOAP Fault has occured. Instead of running the Soap parser on the response we only peek the
 * begining of the response stream to check for the "Fault" element.
 */
public class SoapFaultDetector {

    /**
     * Static use only.
     */
    private SoapFaultDetector() {
    }

    /**
     * Peeks the first 256 characters of the InputStream and looks for the "Fault" tag, as in this response:
     * 
     * <pre>
     * &lt;s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'&gt;
     *   &lt;s:Body&gt;
     *     &lt;s:Fault&gt;
     *       &lt;faultcode&gt;s:Client&lt;/faultcode&gt;
     *       &lt;faultstring&gt;Detailed Scenario Processing Errors foundClient
     * </pre>
     * 
     * @param responseStream BufferedInputStream to the soap response stream
     * @return true if the beginning of the Soap Response contains a Soap Fault
     * @throws IOException
     */
    public static boolean isSOAPFault(BufferedInputStream responseStream) throws IOException {
        // Only the first 256 units of the stream are examined, so a Fault element that begins
        // later is not detected.
        return SOAPUtil.isTagExist(responseStream, 256, "Fault"); //$NON-NLS-1$
    }

}
