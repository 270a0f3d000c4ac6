/*
 * Checks how the client obtained from the platform session for service pjs/MDAS handles full
 * servers. Each Services servant is activated on a loopback server ORB, and their IORs are joined
 * with commas into a system property keyed by the server name. When an instance refuses with
 * ExceedMaxSessionException, the client moves on to the next instance. When the last instance
 * refuses, the refusal comes back as the cause of an MdasRuntimeException.
 */
package com.torvevia.multidimensional.services.client.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POAHelper;
import com.torvevia.multidimensional.services.ExceedMaxSessionException;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.client.MdsClient;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesPOA;
import com.torvevia.multidimensional.services.transport.corba.Session;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.ValueTypeFactoryConfiguration;

/**
 * The client made through the platform for service pjs/MDAS: a server that has reached its session
 * limit is left for the next server instance, and when none is left its refusal reaches the caller.
 */
public class MDASEnterpriseClientTest
{
    private static ORB serverOrb;
    private static POA poa;

    /** Counts the sessions asked for; a full server refuses them, another opens none (nil). */
    private static final class Services extends MultiDimensionalDataServicesPOA
    {
        /**
         * A full servant always throws; any other returns a nil session, which is enough because
         * the tests only count calls.
         */
        private final boolean full;
        int calls;

        Services(final boolean full)
        {
            this.full = full;
        }

        public Session openSession(final com.torvevia.multidimensional.services.transport.corba.Locale locale, final String session)
                throws MdasTransportException
        {
            calls++;
            if (full)
            {
                // The refusal travels as serialized bytes inside MdasTransportException, the same
                // way the client receives any service exception.
                throw new MdasTransportException(TransportExceptionSerializer.serializeException(
                        new ExceedMaxSessionException("no more sessions")));
            }
            return null;
        }
    }

    @BeforeClass
    public static void startServers() throws Exception
    {
        final Properties props = new Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        serverOrb = ORB.init(new String[0], props);
        ValueTypeFactoryConfiguration.registerValueTypeFactories(serverOrb);
        poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
    }

    @AfterClass
    public static void stopServers()
    {
        serverOrb.shutdown(true);
    }

    /**
     * Sets the platform server name and maps it to the comma-separated IORs of the given
     * instances, in order, before the platform session is created. Each test passes its own server
     * name, so its property does not reuse another test's list.
     */
    private static MdsClient clientFor(final String server, final Services... instances) throws Exception
    {
        final StringBuilder references = new StringBuilder();
        for (final Services instance : instances)
        {
            // A comma goes before every IOR but the first, so two instances give ior1,ior2.
            references.append(references.length() == 0 ? "" : ",").append(serverOrb.object_to_string(poa.servant_to_reference(instance)));
        }
        System.setProperty("enterprise.sdk.server", server);
        System.setProperty("ocaframework.server." + server, references.toString());
        // Returns the platform's service object for type pjs and name MDAS, cast to MdsClient; the
        // cast fails if the platform hands back another kind of service.
        return (MdsClient) CrystalEnterprise.getSessionMgr().getSession("ann@cms").getService("pjs", "MDAS");
    }

    @Test
    public void fullServerIsLeftForTheNextInstance() throws Exception
    {
        final Services full = new Services(true);
        final Services free = new Services(false);

        // The full instance is asked first and refuses, then the free one opens the session, so
        // each counts one call.
        clientFor("two-instances", full, free).openSession(Locale.ENGLISH, "ann@cms");

        assertEquals(1, full.calls);
        assertEquals(1, free.calls);
    }

    @Test
    public void refusalOfTheLastInstanceReachesTheCaller() throws Exception
    {
        final MdsClient client = clientFor("one-instance", new Services(true));
        try
        {
            client.openSession(Locale.ENGLISH, "ann@cms");
            fail("the only server is full");
        }
        catch (final MdasRuntimeException e)
        {
            // The client wraps the refusal rather than throwing it directly; the cause is the
            // exception the servant serialized.
            assertTrue(e.getCause() instanceof ExceedMaxSessionException);
        }
    }
}
