package com.torvevia.multidimensional.data.xmla.transport.http.apache;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * A utility class that can be used by implementations of the Http transport for building the correct HTTP URL Based on
 * the properties set on the ConnectionSpec
 *
 */
public class UrlBuilder
{
    private static final Logger logger = Logger.getLogger(UrlBuilder.class);

    public static UrlBuilder getInstance()
    {
        return Singleton.instance;
    }

    private static class Singleton
    {
        private static final UrlBuilder instance = new UrlBuilder();
    }

    public URL buildUrl(OdaConnectionSpecification spec) throws ConnectionException
    {
        URL url = null;
        try
        {
            url = new URL(spec.getProperty("SERVER")); //$NON-NLS-1$
        }
        catch (MalformedURLException e)
        {
            // The failing value is logged before being wrapped in a ConnectionException.
            logger.error("Malformed server URL supplied (" + spec.getProperty("SERVER") //$NON-NLS-1$ //$NON-NLS-2$
                    + "). " //$NON-NLS-1$
                    + "Is it missing the protocol (http://)?"); //$NON-NLS-1$
            throw new ConnectionException(e);
        }
        return url;
    }

}
