/*
 * One shared client that serves every connection, created once and reached through getInstance.
 * Each send derives the URL from the connection spec and builds fresh credentials for that call,
 * so no per-connection details are kept between requests. Preemptive authentication is on, so
 * credentials go out with the first request instead of after a challenge. useHttpCredentials
 * decides whether a spec's credentials reach the HTTP layer at all.
 */
package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;

import java.net.URL;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

public class StatelessHttpClient extends OdaHttpClient
{
    private static final Logger logger = Logger.getLogger(StatelessHttpClient.class);

    /**
     * One client and connection pool serve every connection spec.
     */
    private final HttpClient httpClient;

    // holder singleton idiom
    private static class Singleton
    {
        /**
         * JVM class initialisation builds this once, on the first getInstance call.
         */
        private static final StatelessHttpClient instance = new StatelessHttpClient();
    }

    public static StatelessHttpClient getInstance()
    {
        return Singleton.instance;
    }

    private StatelessHttpClient()
    {
        logger.debug("Initialising stateless HTTP client"); //$NON-NLS-1$
        MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
        connectionManager.getParams().setDefaultMaxConnectionsPerHost(HttpClientOptions.MAX_CONNECTIONS_PER_HOST);
        httpClient = new HttpClient(connectionManager);
        initAuthenticationSchemes(httpClient);
        logger.debug("Using preemptive authentication"); //$NON-NLS-1$
        httpClient.getParams().setAuthenticationPreemptive(true);
    }

    @Override
    public PostMethod send(SoapRequest request, OdaConnectionSpecification connectionSpec)
            throws AuthenticationException, ConnectionException
    {
        logger.debug("Sending SoapRequest on the Stateless HTTP client"); //$NON-NLS-1$
        // The URL comes from the spec's SERVER property on every call; a malformed value ends the
        // send with ConnectionException.
        URL url = UrlBuilder.getInstance().buildUrl(connectionSpec);
        // Left null, execute falls back to the shared client's own state, which this class never
        // fills with credentials.
        HttpState currentCredentials = null;
        if (useHttpCredentials(connectionSpec))
        {
            currentCredentials = initCredentials(url, connectionSpec.getAuthenticationSpecification());
        }
        PostMethod method = createHttpPostMethod(url, request);
        execute(method, currentCredentials);
        return method;
    }

    @Override
    protected HttpClient getHttpClient()
    {
        return httpClient;
    }

    /**
     * Determine whether Web.Server credentials should be passed to the HttpClient
     */
    private static boolean useHttpCredentials(OdaConnectionSpecification spec)
    {
        // The driver for the provider is looked up before the null check, but it is only consulted
        // in the final test.
        OdaDriver driver = DriverManager.getDriver(spec.getProvider());
        // Anonymous connections have no authentication specification and pass no credentials
        if (spec.getAuthenticationSpecification() == null)
        {
            return false;
        }
        AuthenticationType authType = spec.getAuthenticationSpecification().getAuthenticationType();
        // Web.server credentials are not used for Enterprise authentication
        return (authType != AuthenticationType.ENTERPRISE && driver.supports(DriverCapabilities.WEB_SERVER_CREDENTIALS));
    }
}
