package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.TimeoutException;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.transport.SoapFaultHandler;
import com.torvevia.multidimensional.data.xmla.transport.StreamLogger;
import com.torvevia.multidimensional.data.xmla.transport.TransportException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

/**
 * This class is used to build an <code>InputStream</code> from a <code>HttpMethod</code>.
 * It will decompress the stream and record the decompressed version if soap logging is enabled.
 */
public class HttpResponseStreamBuilder
{
    private static final Logger logger = Logger.getLogger(HttpResponseStreamBuilder.class);
    
    /**
     * This is used to get a singleton instance of <code>HttpResponseStreamBuilder</code>.
     */
    private static final class Singleton
    {
        private final static HttpResponseStreamBuilder instance = new HttpResponseStreamBuilder();
    }

    /**
     * Gets the instance of <code>HttpResponseStreamBuilder</code>
     *
     * @return the singleton instance
     */
    public static HttpResponseStreamBuilder getInstance()
    {
        return Singleton.instance;
    }

    private HttpResponseStreamBuilder()
    {
    }

    /**
     * This is the core method to build the decompressed stream from the <code>PostMethod</code>.
     * @param method an executed <code>PostMethod</code>.
     * @return an <code>InputStream</code> representing the (decompressed) response from the http post
     * @throws ConnectionException if there was a transport error (status code other than 200).
     */
    public InputStream getResponseStream(PostMethod method) throws ConnectionException
    {
        InputStream responseStream = getResponseStreamFromMethod(method);
        // Logging comes before status handling, so error bodies are logged too; for very large
        // responses the stream handed on may already be used up.
        responseStream = StreamLogger.getInstance().debugLogStream(responseStream);

        // The status is checked only after the body stream was taken and possibly logged.
        return processResponseCode(method.getStatusCode(), responseStream);
    }

    private BufferedInputStream processResponseCode(int responseCode, InputStream responseStream)
        throws AuthenticationException, TimeoutException, ConnectionException
    {
        // Buffering lets the fault detector look at the body and leave it for the document parser.
        BufferedInputStream bufferedResponseStream = new BufferedInputStream(responseStream);

        if( responseCode >= 100 && responseCode < 200 )
        {
            logger.error(XmlaCoreMessages.getInstance().getStringWithErrorCode("SoapTransport.unexpectedStatusCode.error", responseCode));
            throw new ConnectionException(XmlaCoreMessages.getInstance(),"SoapTransport.unexpectedStatusCode.error", responseCode);
        }
        else if( responseCode >= 200 && responseCode < 300)
        {
            // Only 200 is an expected success status code.
            if (responseCode != HttpStatus.SC_OK)
                throw new ConnectionException(XmlaCoreMessages.getInstance(),"SoapTransport.unexpectedSuccessStatusCode.error", responseCode);

            // Here examines its contents to see if it is a Soap Fault.
            SoapFaultHandler.getInstance().handleSOAPFault(bufferedResponseStream);
            logger.debug("Http request successful: " + responseCode);
        }
        else if( responseCode >= 300 && responseCode < 400 )
        {
            // XMLA providers should not be issuing a redirection response..
            logger.error(XmlaCoreMessages.getInstance().getStringWithErrorCode("SoapTransport.unexpectedRedirectionStatusCode.error", responseCode));
            throw new ConnectionException(XmlaCoreMessages.getInstance(), "SoapTransport.unexpectedRedirectionStatusCode.error", responseCode);
        }
        else if( responseCode >= 400 && responseCode < 500 )
        {
            logger.error(XmlaCoreMessages.getInstance().getStringWithErrorCode("SoapTransport.receiveHttpClientErrorCode.error", responseCode));

            // we only need to indicate that we need authentication in the case that the user is incorrectly authenticating or authentication expires.
            if( responseCode == HttpStatus.SC_UNAUTHORIZED
                || responseCode == HttpStatus.SC_FORBIDDEN
                || responseCode == HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED)
            {
                throw new AuthenticationException(XmlaCoreMessages.getInstance(), "SoapTransport.receiveHttpClientErrorCode.error", responseCode);
            }
            else if( responseCode == HttpStatus.SC_REQUEST_TIMEOUT)
            {
                // 408 is reported as a timeout so it can be told apart from other client errors.
                throw new TimeoutException(XmlaCoreMessages.getInstance(), "SoapTransport.receiveHttpClientErrorCode.error", responseCode);
            }
            else
            {
                throw new ConnectionException(XmlaCoreMessages.getInstance(), "SoapTransport.receiveHttpClientErrorCode.error", responseCode);
            }
        }
        else if( responseCode >= 500 )
        {
            logger.error(XmlaCoreMessages.getInstance().getStringWithErrorCode("SoapTransport.receiveHttpServerErrorCode.error", responseCode));
            if ( responseCode == HttpStatus.SC_GATEWAY_TIMEOUT)
            {
                throw new TimeoutException(XmlaCoreMessages.getInstance(), "SoapTransport.receiveHttpServerErrorCode.error", responseCode);
            }
            else if (responseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR)
            {
                // if the status is 500, it could be a Fault. So we process the stream here to see if we got a fault in the inputstream.
                SoapFaultHandler.getInstance().handleSOAPFault(bufferedResponseStream);
            }
            // The client-error message key is used here too, even though the code is 5xx.
            throw new ConnectionException(XmlaCoreMessages.getInstance(), "SoapTransport.receiveHttpClientErrorCode.error", responseCode);
        }

        // Only a 200 with no fault gets here; codes below 100 also return with no checks.
        return bufferedResponseStream;
    }

    private InputStream getResponseStreamFromMethod(HttpMethod method)
    {
        InputStream responseStream = null;
        try
        {
            responseStream = method.getResponseBodyAsStream();
        }
        catch(IOException e)
        {
            logger.error("An IOException occurred when requesting the response from the Http Method", e);
            throw new TransportException(e);
        }

        // Decompression follows from the method's response, so every caller gets the decoded body.
        return StreamDecompressor.getInstance().decompress(method, responseStream);
    }
}
