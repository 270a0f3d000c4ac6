/*
 * Stand-in for the remote analysis (MDAS) server that the 017 client talks to over CORBA (the real
 * server can't be had). It runs the servants of this package on the relocated JacORB ORB, bound to
 * 127.0.0.1, with the project's value type factories registered, and publishes the object reference
 * of its MultiDimensionalDataServices where the enterprise-sdk stand-in reads it: the setting
 * ocaframework.server.<server name> (a system property in-process, ocaframework.properties for a
 * separate client process).
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.UserException;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POAHelper;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.Servant;
import com.torvevia.multidimensional.services.transport.corba.ValueTypeFactoryConfiguration;

public final class MdasServer
{
    private static final Logger LOGGER = Logger.getLogger(MdasServer.class);

    /** The enterprise-sdk stand-in's setting holding the references of a server's instances. */
    public static final String REFERENCE_SETTING_PREFIX = "ocaframework.server.";

    private final ORB orb;
    private final POA poa;
    private final String reference;
    private final int maxSessions;
    private final AtomicInteger ids = new AtomicInteger();
    private final AtomicInteger openSessions = new AtomicInteger();
    final DemoCube cube = new DemoCube();
    final Catalog catalog = new Catalog();

    private MdasServer(final int port, final int maxSessions) throws UserException
    {
        final Properties props = new Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        // A buffer pool of its own: by default every ORB of the process shares one, and destroying
        // this ORB at stop() would clear it while a client ORB in the same process is using it.
        props.setProperty("jacorb.buffermanager.factory", "org.jacorb.orb.NonCachingBufferManagerFactory");
        if (port > 0)
        {
            props.setProperty("OAPort", String.valueOf(port));
        }
        this.maxSessions = maxSessions;
        orb = ORB.init(new String[0], props);
        ValueTypeFactoryConfiguration.registerValueTypeFactories(orb);
        poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        reference = orb.object_to_string(activate(new ServicesServant(this)));
    }

    /**
     * Starts a server on 127.0.0.1 (port 0: any free port); maxSessions 0 means no limit.
     */
    public static MdasServer start(final int port, final int maxSessions)
    {
        try
        {
            final MdasServer server = new MdasServer(port, maxSessions);
            LOGGER.info("MDAS stand-in server started: " + server.reference);
            return server;
        }
        catch (final UserException e)
        {
            throw new IllegalStateException("cannot start the MDAS stand-in server", e);
        }
    }

    /** The stringified object reference (IOR) of the service entry point. */
    public String getReference()
    {
        return reference;
    }

    /** Publishes the reference in-process, as the only instance of the named server. */
    public void publish(final String serverName)
    {
        System.setProperty(REFERENCE_SETTING_PREFIX + serverName, reference);
    }

    public void stop()
    {
        orb.shutdown(true);
        orb.destroy();
        LOGGER.info("MDAS stand-in server stopped");
    }

    com.crystaldecisions.thirdparty.org.omg.CORBA.Object activate(final Servant servant)
    {
        try
        {
            return poa.servant_to_reference(servant);
        }
        catch (final UserException e)
        {
            throw new IllegalStateException("cannot activate " + servant, e);
        }
    }

    void deactivate(final Servant servant)
    {
        try
        {
            poa.deactivate_object(poa.servant_to_id(servant));
        }
        catch (final UserException e)
        {
            LOGGER.debug("servant already inactive: " + servant);
        }
    }

    int nextId()
    {
        return ids.incrementAndGet();
    }

    /** Takes a session slot; false when the server is at its session limit. */
    boolean takeSession()
    {
        if (maxSessions > 0 && openSessions.get() >= maxSessions)
        {
            return false;
        }
        openSessions.incrementAndGet();
        return true;
    }

    void releaseSession()
    {
        openSessions.decrementAndGet();
    }

    /**
     * Arguments key=value: port (default 0), server (the server name the client is given, default
     * localhost), out (directory that receives ocaframework.properties, default the current one),
     * maxSessions (default 0, no limit). Runs until the process is stopped.
     */
    public static void main(final String[] args) throws IOException
    {
        final Map<String, String> options = new HashMap<String, String>();
        for (final String arg : args)
        {
            final int eq = arg.indexOf('=');
            if (eq > 0)
            {
                options.put(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        final String serverName = option(options, "server", "localhost");
        final MdasServer server = start(Integer.parseInt(option(options, "port", "0")),
                Integer.parseInt(option(options, "maxSessions", "0")));
        final File dir = new File(option(options, "out", "."));
        dir.mkdirs();
        final File file = new File(dir, "ocaframework.properties");
        final Properties settings = new Properties();
        settings.setProperty("enterprise.sdk.server", serverName);
        settings.setProperty(REFERENCE_SETTING_PREFIX + serverName, server.getReference());
        try (OutputStream out = new FileOutputStream(file))
        {
            settings.store(out, "MDAS stand-in server reference (read by stubs/enterprise-sdk)");
        }
        System.out.println("MDAS stand-in server running; reference written to " + file.getAbsolutePath());
        System.out.println(server.getReference());
        server.orb.run();
    }

    private static String option(final Map<String, String> options, final String key, final String defaultValue)
    {
        final String value = options.get(key);
        return value == null ? System.getProperty("mdas." + key, defaultValue) : value;
    }
}
