/*
 * Exercises the client failover wrapper over real CORBA calls. A server ORB bound to loopback
 * hosts SessionServant objects, and a separate client ORB reaches them through IOR strings, so
 * failures arrive as the system exceptions a remote call raises. When a RecoverableSession call
 * fails with TRANSIENT, the ServerFailoverManager is asked to recover. CountingFailoverManager
 * answers by opening a fresh session on a servant that returns a backup provider. Both ORBs start
 * once per class and are shut down after all tests, and each test makes its own servants and
 * manager.
 */
package com.torvevia.multidimensional.services.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.crystaldecisions.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_IMPLEMENT;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POAHelper;
import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ProviderDescriptor;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.corba.MdsCorbaSession;
import com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SessionHelper;
import com.torvevia.multidimensional.services.transport.corba.SessionPOA;
import com.torvevia.multidimensional.services.transport.corba.ValueTypeFactoryConfiguration;

/**
 * A call that fails with CORBA TRANSIENT (server gone) runs the failover manager and is retried on
 * the recovered session; any other failure reaches the caller without recovery.
 */
public class ServerFailoverManagerTest
{
    /**
     * Shared by all tests: the server ORB owns the POA that activates servants, and the client ORB
     * turns IORs into stubs.
     */
    private static ORB serverOrb;
    private static ORB clientOrb;
    private static POA poa;

    /** A server-side session whose providers call does what it is told; nothing else is served. */
    private static final class SessionServant extends SessionPOA
    {
        /**
         * Called on every getProviderDescriptors request, so each servant decides whether that
         * call returns, returns null or throws a CORBA exception.
         */
        private final Supplier<com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor[]> providers;

        SessionServant(final Supplier<com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor[]> providers)
        {
            this.providers = providers;
        }

        public com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor[] getProviderDescriptors()
        {
            return providers.get();
        }

        /**
         * The other operations throw NO_IMPLEMENT, so a test that reaches one fails instead of
         * getting a default; close does nothing, so closing a session never fails.
         */
        public com.torvevia.multidimensional.services.transport.corba.Cube openCube(
                com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor d,
                com.torvevia.multidimensional.services.transport.corba.AuthenticationType a, String c) { throw new NO_IMPLEMENT(); }
        public void getActiveCubes(com.torvevia.multidimensional.services.transport.corba.CubeArrayHolder cubes) { throw new NO_IMPLEMENT(); }
        public com.torvevia.multidimensional.services.transport.corba.GenericDescriptor[] getConnectionDescriptors(
                com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor d,
                com.torvevia.multidimensional.services.transport.corba.AuthenticationType a, boolean f) { throw new NO_IMPLEMENT(); }
        public com.torvevia.multidimensional.services.transport.corba.GenericDescriptor[] searchConnections(
                com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor d,
                com.torvevia.multidimensional.services.transport.corba.AuthenticationType a, String p, boolean f) { throw new NO_IMPLEMENT(); }
        public void close() { }
        public void reset() { throw new NO_IMPLEMENT(); }
        public void setLocale(com.torvevia.multidimensional.services.transport.corba.Locale locale) { throw new NO_IMPLEMENT(); }
        public com.torvevia.multidimensional.services.transport.corba.ServiceResponse export(
                com.torvevia.multidimensional.services.transport.corba.ExportDescriptor d) { throw new NO_IMPLEMENT(); }
        public void changeMergeVariables(boolean enable) { throw new NO_IMPLEMENT(); }
        public String[] getMessages(boolean clear) { throw new NO_IMPLEMENT(); }
        public com.torvevia.multidimensional.services.transport.corba.DecimalFormatSetting getDecimalFormatSetting() { throw new NO_IMPLEMENT(); }
    }

    /** Recovers a session by opening it again on the healthy servant, counting the recoveries. */
    private static final class CountingFailoverManager extends ServerFailoverManager
    {
        /**
         * Number of processSessionRecovery calls; the tests expect 1 after a TRANSIENT failure and
         * 0 after any other failure.
         */
        int recoveries;

        @Override
        protected RecoverableSession processSessionRecovery(final RecoverableSession failed)
        {
            // The failed session is not used. The replacement is a new session on a servant whose
            // providers call returns one descriptor, xmla on server backup, which the retried call
            // then returns.
            recoveries++;
            return session(this, () -> new com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor[] {
                    new ProviderDescriptor_impl(new ProviderDescriptor("xmla", "backup")) });
        }
    }

    @BeforeClass
    public static void startOrb() throws Exception
    {
        // Only the server ORB is given a listening address; the client ORB is initialized with no
        // properties.
        final Properties props = new Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        serverOrb = ORB.init(new String[0], props);
        // Each ORB registers value factories, since each side unmarshals value types such as the
        // provider descriptors.
        ValueTypeFactoryConfiguration.registerValueTypeFactories(serverOrb);
        poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
        // Activating the POA manager lets requests be dispatched as soon as references are handed
        // out.
        poa.the_POAManager().activate();
        clientOrb = ORB.init(new String[0], new Properties());
        ValueTypeFactoryConfiguration.registerValueTypeFactories(clientOrb);
    }

    @AfterClass
    public static void stopOrb()
    {
        // Client first, then server, each waiting for calls in progress to complete.
        clientOrb.shutdown(true);
        serverOrb.shutdown(true);
    }

    /**
     * Builds the whole chain a client sees: servant, remote stub, MdsCorbaSession adapter, and a
     * RecoverableSession bound to the given manager with the English locale and a fixed session
     * name. ORB exceptions are rethrown unchecked, so the helper can be called inside
     * processSessionRecovery, which declares none.
     */
    private static RecoverableSession session(final ServerFailoverManager manager,
            final Supplier<com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor[]> providers)
    {
        try
        {
            // The client reaches the servant over IIOP, through its own ORB.
            final String ior = serverOrb.object_to_string(poa.servant_to_reference(new SessionServant(providers)));
            // The stub is made by the client ORB, so each call goes over IIOP to the server ORB
            // rather than straight to the servant.
            final com.torvevia.multidimensional.services.transport.corba.Session corbaSession =
                    SessionHelper.narrow(clientOrb.string_to_object(ior));
            return new RecoverableSession(manager, new MdsCorbaSession(corbaSession), Locale.ENGLISH, "ann@cms");
        }
        catch (final Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void transientFailureRecoversAndRetriesOnce()
    {
        final CountingFailoverManager manager = new CountingFailoverManager();
        // The providers call throws TRANSIENT on the server, and the client receives it as a
        // TRANSIENT system exception.
        final RecoverableSession session = session(manager, () -> { throw new TRANSIENT("server gone"); });

        // A single call: the TRANSIENT failure triggers one recovery, and the call is retried on
        // the recovered session, whose servant returns the backup descriptor.
        final ProviderDescriptor[] providers = session.getProviderDescriptors();

        assertEquals(1, manager.recoveries);
        assertEquals("backup", providers[0].getServerName());
    }

    @Test
    public void otherFailureIsNotRecovered()
    {
        final CountingFailoverManager manager = new CountingFailoverManager();
        // COMM_FAILURE is not TRANSIENT, so no recovery runs and the failure comes back as a
        // CommunicationException.
        final RecoverableSession session = session(manager, () -> { throw new COMM_FAILURE("broken reply"); });

        try
        {
            session.getProviderDescriptors();
            fail("a communication failure reaches the caller");
        }
        catch (final CommunicationException e)
        {
            // Zero recoveries shows that the manager was never asked to recover.
            assertEquals(0, manager.recoveries);
        }
    }

    @Test
    public void mdeMetadataBrowserIsReopenedForMde()
    {
        // the cube records the flag of each browseMetadata, the only call recovery makes on it
        final List<Boolean> forMde = new ArrayList<Boolean>();
        // Each call appends its first argument and returns a MetadataBrowser proxy whose methods
        // all return null, which is enough for recovery to hold a browser.
        final Cube cube = (Cube) Proxy.newProxyInstance(Cube.class.getClassLoader(), new Class<?>[] {Cube.class},
                (proxy, method, args) -> {
                    forMde.add((Boolean) args[0]);
                    return Proxy.newProxyInstance(Cube.class.getClassLoader(), new Class<?>[] {MetadataBrowser.class},
                            (p, m, a) -> null);
                });
        final CountingFailoverManager manager = new CountingFailoverManager();
        // The null-returning providers are never called here; the session only has to exist for
        // the cubes.
        final RecoverableSession session = session(manager, () -> null);
        // Both wrappers share the one recording proxy, with the remaining arguments null, so every
        // browseMetadata call lands in forMde.
        final RecoverableCube failoverCube = new RecoverableCube(session, cube, null, null, new ActiveObjectContainer<RecoverableCube>());
        final RecoverableCube recoveredCube = new RecoverableCube(session, cube, null, null, new ActiveObjectContainer<RecoverableCube>());
        // Records the first true: the failed cube now has a browser opened with the flag set.
        failoverCube.browseMetadata(true);

        // Recovery must reopen the browser on the recovered cube with the same flag, which adds a
        // second true; reopening it with false would give [true, false].
        manager.processMetadataBrowserRecovery(failoverCube, recoveredCube);

        assertEquals(Arrays.asList(true, true), forMde);
    }
}
