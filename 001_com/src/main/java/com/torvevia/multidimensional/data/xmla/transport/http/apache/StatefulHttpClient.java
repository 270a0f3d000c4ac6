/*
 * Posts every request to one URL with one set of credentials, both fixed when the client is built,
 * over a dedicated HttpClient and connection pool. The connection spec given to send is ignored.
 * Authentication is not preemptive, so credentials are offered only in answer to a server
 * challenge, which is how the Negotiate handshake begins.
 */
package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;

import java.net.URL;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

public class StatefulHttpClient extends OdaHttpClient
{
    private static final Logger logger = Logger.getLogger(StatefulHttpClient.class);

    private final HttpClient httpClient;
    private final HttpState credentials;
    private final URL destination;

    /**
     * Each call builds a new client with its own connection pool and credentials; nothing is
     * cached between calls.
     */
    public static StatefulHttpClient getInstance(URL destination, OdaAuthenticationSpecification authentication)
            throws AuthenticationException
    {
        return new StatefulHttpClient(destination, authentication);
    }

    private StatefulHttpClient(URL destination, OdaAuthenticationSpecification authentication)
            throws AuthenticationException
    {
        // A null authentication spec is an anonymous connection; initCredentials accepts null.
        logger.debug("Initialising stateful HTTP client for " + destination.toExternalForm() + " using " //$NON-NLS-1$ //$NON-NLS-2$
                + (authentication == null ? "anonymous" : authentication.getAuthenticationType()) + " authentication");
        this.destination = destination;
        // The pooled connection manager must exist before the HttpClient that uses it.
        HttpConnectionManager connectionManager = initConnectionManager();
        httpClient = new HttpClient(connectionManager);
        initAuthenticationSchemes(httpClient);
        // Credentials are resolved once here, so an AuthenticationException surfaces at
        // construction rather than on send.
        credentials = initCredentials(destination, authentication);
        logger.debug("Not using preemptive authentication");
        httpClient.getParams().setAuthenticationPreemptive(false);
    }

    @Override
    public PostMethod send(SoapRequest soapRequest, OdaConnectionSpecification ignore) throws ConnectionException
    {
        logger.debug("Sending SoapRequest on the Stateful HTTP client"); //$NON-NLS-1$
        PostMethod method = createHttpPostMethod(destination, soapRequest);
        // The status code from execute is not checked here; the caller reads it and the response
        // from the returned method.
        execute(method, credentials);
        return method;
    }

    private HttpConnectionManager initConnectionManager()
    {
        MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
        // Caps concurrent connections to any one host at
        // HttpClientOptions.MAX_CONNECTIONS_PER_HOST.
        connectionManager.getParams().setDefaultMaxConnectionsPerHost(HttpClientOptions.MAX_CONNECTIONS_PER_HOST);
        return connectionManager;
    }

    @Override
    protected HttpClient getHttpClient()
    {
        return httpClient;
    }
}
