package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.io.InputStream;

import org.apache.commons.httpclient.methods.PostMethod;

/**
 * <code>ApacheHttpClientTransport</code> is a <code>SoapTransport</code> whose send method makes a http request to a server and obtains
 * a <code>Document</code>. This transport uses the Apache http client to send http requests to the target services.
 */
public class ApacheHttpClientTransport implements SoapTransport
{
    private OdaHttpClient httpClient;

    /**
     * Gets the instance of <code>ApacheHttpClientTransport</code>
     *
     * @return the instance of <code>ApacheHttpClientTransport</code>
     */
    public static ApacheHttpClientTransport getInstance()
    {
        // Each call makes a new transport with its own stateless client; no instance is shared.
        return new ApacheHttpClientTransport();
    }

    /**
     * Default constructor, using a stateless http client. 
     */
    protected ApacheHttpClientTransport()
    {
       httpClient = StatelessHttpClient.getInstance();
    }

    /**
     * Gets the instance of <code>ApacheHttpClientTransport</code>.
     *
     * @param connSpec describes the server on which requests are executed.
     * @return the instance of <code>ApacheHttpClientTransport</code>.
     * @throws AuthenticationException if the authentication information is not provided.
     * @throws ConnectionException if the connection specification is invalid.
     */
    public static ApacheHttpClientTransport getInstance(OdaConnectionSpecification connSpec) throws AuthenticationException, ConnectionException
    {
        return new ApacheHttpClientTransport(connSpec);
    }

    /**
     * Constructor that initializes the HttpClient with the proper connection and authentication information.
     * @param connSpec an <code>OdaConnectionSpecification</code>.
     */
    protected ApacheHttpClientTransport(OdaConnectionSpecification connSpec)
        throws AuthenticationException, ConnectionException
    {
        // The URL and authentication are fixed here, so this transport is tied to one server and
        // one credential set.
        httpClient = StatefulHttpClient.getInstance(UrlBuilder.getInstance().buildUrl(connSpec), connSpec.getAuthenticationSpecification());
    }

    /**
     * Sends a single soap request to a server and returns a document representing
     * the soap response.
     * @param soapRequest in which the soap message is specified
     * @param connSpec describes the server on which requests are executed
     * @param documentFactory the <code>DocumentFactory</code> used to create the document returned
     * @return the populated <code>Document</code>.
     */
    @Override
    public Document send(SoapRequest soapRequest, OdaConnectionSpecification connSpec, DocumentFactory documentFactory)
        throws AuthenticationException, ConnectionException
    {
        // This starts as null so the finally block can tell whether send returned a method whose
        // connection must be released.
        PostMethod executedMethod = null;
        try
        {
            executedMethod = httpClient.send(soapRequest, connSpec);
            InputStream stream = HttpResponseStreamBuilder.getInstance().getResponseStream(executedMethod);
            SoapResponse response = new SoapResponse(stream);

            // The document has to be built inside the try, because the response stream is read
            // from the connection, which is released in finally.
            return documentFactory.createDocument(response);
        }
        finally
        {
            if( executedMethod != null )
            {
                // The connection goes back to the pool even when parsing or status handling
                // throws.
                executedMethod.releaseConnection();
            }
        }
    }

    /**
     * Sends a single request request to a server and populates
     * the document with the response.
     * @param soapRequest in which the soap message is specified
     * @param connSpec describes the server on which requests are executed
     * @param responseDocument the <code>Document</code> that will be populated with the soap response
     */
    @Override
    public void send(SoapRequest soapRequest, OdaConnectionSpecification connSpec, Document responseDocument)
        throws AuthenticationException, ConnectionException
    {
        PostMethod executedMethod = null;
        try
        {
            executedMethod = httpClient.send(soapRequest, connSpec);
            InputStream stream = HttpResponseStreamBuilder.getInstance().getResponseStream(executedMethod);
            SoapResponse response = new SoapResponse(stream);
            // The document is filled before finally releases the connection; once released, the
            // stream can no longer be read.
            response.populateResponseDocument(responseDocument);
        }
        finally
        {
            if( executedMethod != null )
            {
                executedMethod.releaseConnection();
            }
        }
    }

    /**
     * Returns the instance of the http client used by this transport.
     *
     * @return the Apache HttpClient wrapper
     */
    protected OdaHttpClient getHttpClient()
    {
        return httpClient;
    }
}
