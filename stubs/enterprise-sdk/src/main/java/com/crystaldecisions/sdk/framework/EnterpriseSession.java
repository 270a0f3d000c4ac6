/*
 * Stand-in for the enterprise platform SDK (not served). getService finds the factory registered
 * for "<server kind>.<service name>" in the META-INF/enterprise-sdk/occa-factories.properties
 * resources on the class path and lets it make the client for the server named by the setting
 * enterprise.sdk.server.
 */
package com.crystaldecisions.sdk.framework;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import com.crystaldecisions.enterprise.ocaframework.Settings;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;
import com.crystaldecisions.sdk.occamgr.internal.IOCCAFactory;

class EnterpriseSession implements IEnterpriseSession, ISecuritySession
{
    static final String FACTORIES_RESOURCE = "META-INF/enterprise-sdk/occa-factories.properties";

    private final String userURI;
    private final String logonToken;
    private final String apsName;
    private final String clusterName;

    EnterpriseSession(final String userURI, final String logonToken, final String apsName, final String clusterName)
    {
        this.userURI = userURI;
        this.logonToken = logonToken;
        this.apsName = apsName;
        this.clusterName = clusterName;
    }

    public Object getService(final String serverKind, final String serviceName) throws SDKException
    {
        final String key = serverKind + "." + serviceName;
        final String factoryClass = registeredFactories().getProperty(key);
        if (factoryClass == null)
        {
            throw new SDKException.ServiceFailure("no factory registered for service", key, null);
        }
        return factory(factoryClass).makeOCCA(Settings.get("enterprise.sdk.server", "localhost"), this);
    }

    private static Properties registeredFactories() throws SDKException
    {
        final Properties factories = new Properties();
        try
        {
            final Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources(FACTORIES_RESOURCE);
            while (resources.hasMoreElements())
            {
                try (InputStream in = resources.nextElement().openStream())
                {
                    factories.load(in);
                }
            }
        }
        catch (final IOException e)
        {
            throw SDKException.map(e);
        }
        return factories;
    }

    /**
     * The factory's static getFactory() when it has one (a shared factory), else a new instance.
     */
    private static IOCCAFactory factory(final String className) throws SDKException
    {
        try
        {
            final Class<?> cls = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
            try
            {
                final Method getFactory = cls.getMethod("getFactory");
                return (IOCCAFactory) getFactory.invoke(null);
            }
            catch (final NoSuchMethodException e)
            {
                return (IOCCAFactory) cls.getDeclaredConstructor().newInstance();
            }
        }
        catch (final ReflectiveOperationException e)
        {
            throw new SDKException.ServiceFailure("cannot create the service factory", className, e);
        }
    }

    public String getUserURI()
    {
        return userURI;
    }

    public String getLogonToken()
    {
        return logonToken;
    }

    public String getAPSName()
    {
        return apsName;
    }

    public String getClusterName()
    {
        return clusterName;
    }
}
