/*
 * Shared base for the HTTP transports that post XMLA SOAP requests. Subclasses supply the
 * HttpClient and choose the URL and credentials. The stateful and stateless clients both build a
 * POST with createHttpPostMethod and then run it with execute. execute picks a proxy from the JVM
 * default ProxySelector and passes any credentials HttpState to the client.
 * initAuthenticationSchemes ranks Negotiate ahead of Basic, and initCredentials binds credentials
 * to the destination host and port for any realm.
 */
package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.request.SoapRequest;
import com.torvevia.multidimensional.data.xmla.transport.TransportException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.auth.AuthPolicy;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.log4j.Logger;

public abstract class OdaHttpClient
{
    private static final Logger logger = Logger.getLogger(OdaHttpClient.class);

    /**
     * Implementations post the request and return the executed method, whose status and response
     * the caller reads.
     */
    public abstract PostMethod send(SoapRequest request, OdaConnectionSpecification connectionSpec)
            throws AuthenticationException, ConnectionException;

    protected void initAuthenticationSchemes(HttpClient httpClient)
    {
        // AuthPolicy keeps a static registry, so this registration of the Negotiate class is
        // JVM-wide.
        AuthPolicy.registerAuthScheme(NegotiateAuthScheme.NEGOTIATE_SCHEME_NAME, NegotiateAuthScheme.class);
        logger.debug("Initialising HTTP client authentication schemes priority using ["
                + NegotiateAuthScheme.NEGOTIATE_SCHEME_NAME + ", " + AuthPolicy.BASIC + "]");
        List<String> authPrefs = new ArrayList<String>(2);
        authPrefs.add(NegotiateAuthScheme.NEGOTIATE_SCHEME_NAME);
        authPrefs.add(AuthPolicy.BASIC);
        // List order is preference order: a server offering both schemes gets Negotiate first,
        // with Basic as the fallback.
        httpClient.getParams().setParameter(AuthPolicy.AUTH_SCHEME_PRIORITY, authPrefs);
    }

    protected HttpState initCredentials(URL destination, OdaAuthenticationSpecification authenticationSpec)
            throws AuthenticationException
    {
        // A null specification yields an empty state, which makes the request anonymous.
        HttpState credentialState = new HttpState();
        if (authenticationSpec != null)
        {
            Credentials credentials = CredentialsFactory.createCredentials(authenticationSpec);
            credentialState.setCredentials(
                    new AuthScope(destination.getHost(), destination.getPort(), AuthScope.ANY_REALM), credentials);
        }
        return credentialState;
    }

    protected PostMethod createHttpPostMethod(URL destination, SoapRequest soapRequest)
    {
        PostMethod method = new PostMethod(destination.toExternalForm());
        // Lets the method answer server authentication challenges with the credentials in the
        // HttpState passed to execute.
        method.setDoAuthentication(true);
        setTransportProperties(method, soapRequest.getMimeHeaders());
        // Retries after I/O failures follow ApacheHttpMethodRetryHandler instead of the client
        // default.
        method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new ApacheHttpMethodRetryHandler());
        method.setRequestEntity(createRequestEntity(soapRequest, destination));
        return method;
    }

    // Copies the request's MIME headers onto the HTTP method as request headers
    private void setTransportProperties(HttpMethod method, Properties headers)
    {
        Set<Object> transportHeaderKeys = headers.keySet();
        Iterator<Object> transportHeaderKeyIter = transportHeaderKeys.iterator();
        while (transportHeaderKeyIter.hasNext())
        {
            // Keys must be Strings; setRequestHeader replaces any header of the same name already
            // on the method.
            String key = (String) transportHeaderKeyIter.next();
            String value = headers.getProperty(key);
            method.setRequestHeader(key, value);
        }
    }

    private RequestEntity createRequestEntity(SoapRequest soapRequest, URL destination)
    {
        // The whole SOAP body is written into memory first, so it can be logged and then sent as
        // one byte array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            soapRequest.writeTo(out);
            out.flush();
        }
        catch (IOException e)
        {
            logger.error("Failed to write and/or flush the the ByteArrayOutputStream for the SOAP request", e);
            // A write failure surfaces as TransportException before any network traffic.
            throw new TransportException(e);
        }
        byte[] outBytes = out.toByteArray();
        if (logger.isInfoEnabled())
        {
            // The body is copied to a String only when info logging is on.
            String debugString = new String(outBytes);
            // Blank out the password (if present)
            debugString = debugString.replaceAll("<wsse:Password>.*</wsse:Password>", //$NON-NLS-1$
                    "<wsse:Password>****</wsse:Password>"); //$NON-NLS-1$
            logger.info("Sending SOAP request [" + debugString + "] to [" //$NON-NLS-1$ //$NON-NLS-2$
                    + destination.toExternalForm() + "] with SOAPAction [" + soapRequest.getSoapAction() + "]..."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return new InputStreamRequestEntity(new ByteArrayInputStream(outBytes));
    }

    protected int execute(PostMethod post, HttpState credentials) throws ConnectionException
    {
        HostConfiguration hostConfig = new HostConfiguration();
        // Setting the proxy too
        configureProxySettings(post, hostConfig);
        try
        {
            if (credentials != null)
            {
                // The status code is returned. With credentials given, the client uses that
                // HttpState for this call; otherwise it falls back to its own state.
                return getHttpClient().executeMethod(hostConfig, post, credentials);
            }
            return getHttpClient().executeMethod(hostConfig, post);

        }
        catch (HttpException e)
        {
            // HttpException extends IOException, so this catch must come before the IOException
            // one; both end as ConnectionException.
            logger.error("Exception handler caught HttpException when posting the SOAP request", e); //$NON-NLS-1$
            throw new ConnectionException(e);
        }
        catch (IOException e)
        {
            logger.error("Exception handler caught IOException when posting the SOAP request", e); //$NON-NLS-1$
            throw new ConnectionException(e);
        }
    }

    protected void configureProxySettings(PostMethod post, HostConfiguration hostConfig)
    {
        try
        {
            // ProxySelector takes a java.net.URI, so the method's URI is converted first.
            URI uri = new URI(post.getURI().getURI());
            ProxySelector selector = ProxySelector.getDefault();
            // Only the first proxy the default selector offers is used; NO_PROXY leaves hostConfig
            // without a proxy.
            Proxy proxy = selector.select(uri).get(0);
            if (proxy != Proxy.NO_PROXY)
            {
                String host = ((InetSocketAddress) proxy.address()).getHostName();
                int port = ((InetSocketAddress) proxy.address()).getPort();
                hostConfig.setProxy(host, port);
            }
        }
        catch (URIException e)
        {
            // Proxy errors are only logged, so the request still goes out without a proxy.
            logger.error("Unexpected exception while configuring proxy settings", e);
        }
        catch (URISyntaxException e)
        {
            logger.error("Unexpected exception while configuring proxy settings", e);
        }
        catch (IndexOutOfBoundsException e)
        {
            logger.error("Unexpected exception. No proxy servers in the default ProxySelector", e);
        }

    }

    /**
     * execute calls this for every request, so the subclass decides whether the client and its
     * connection pool are shared.
     */
    protected abstract HttpClient getHttpClient();
}
