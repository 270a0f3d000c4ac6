/*
 * Checks that a service exception survives the trip through TransportExceptionSerializer: it is
 * serialized to bytes, carried in MdasTransportException over an IIOP call on the loopback
 * address, and rebuilt on the client. Further cases round-trip exceptions holding an enum value
 * and a String array without a network. They also show that deserializing bytes whose object graph
 * contains a class outside the accepted set fails with a CommunicationException naming that class.
 * Only the loopback test starts an ORB, and it shuts it down in finally.
 */
package com.torvevia.multidimensional.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.Properties;

import org.junit.Test;

import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POAHelper;
import com.torvevia.multidimensional.services.transport.corba.Locale;
import com.torvevia.multidimensional.services.transport.corba.Locale_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesHelper;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesPOA;
import com.torvevia.multidimensional.services.transport.corba.Session;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.ValueTypeFactoryConfiguration;

/**
 * Service exceptions cross the transport serialized inside MdasTransportException; deserializing
 * accepts only the classes an exception is expected to hold.
 */
public class TransportExceptionSerializerTest
{
    /** Refuses every session, telling which locale the request came with. */
    private static final class RefusingServices extends MultiDimensionalDataServicesPOA
    {
        public Session openSession(final Locale prefLocale, final String session) throws MdasTransportException
        {
            // The cast fails unless the ORB delivers the Locale argument as a Locale_impl.
            final java.util.Locale locale = ((Locale_impl) prefLocale).unmarshal();
            // Wraps the service exception as bytes because openSession can only raise
            // MdasTransportException over the transport; the session name ends up in the member's
            // unique name, so Paris gives [Geo].[Paris].
            throw new MdasTransportException(TransportExceptionSerializer.serializeException(
                    new InvalidMemberException("no session for " + locale, new MemberDescriptor("[Geo]", "[Geo].[" + session + "]"))));
        }
    }

    @Test
    public void serviceExceptionCrossesLoopbackIiopCall() throws Exception
    {
        final Properties props = new Properties();
        // Binds the object adapter to loopback only; port 0 lets the system choose a free port, so
        // parallel runs do not clash.
        props.setProperty("OAIAddr", "127.0.0.1");
        props.setProperty("OAPort", "0");
        final ORB orb = ORB.init(new String[0], props);
        try
        {
            // Registered before the first call, because the ORB needs the factories to rebuild
            // value types such as the Locale argument.
            ValueTypeFactoryConfiguration.registerValueTypeFactories(orb);
            final POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            poa.the_POAManager().activate();
            // Converts the reference to an IOR string and back, as a remote client would obtain
            // it.
            final String ior = orb.object_to_string(poa.servant_to_reference(new RefusingServices()));
            final MultiDimensionalDataServices services = MultiDimensionalDataServicesHelper.narrow(orb.string_to_object(ior));

            try
            {
                services.openSession(new Locale_impl(java.util.Locale.FRANCE), "Paris");
                fail("the servant refuses every session");
            }
            catch (final MdasTransportException e)
            {
                // The message shows the locale reached the servant as fr_FR, so the Locale value
                // crossed intact before the exception came back.
                final InvalidMemberException cause = (InvalidMemberException) TransportExceptionSerializer.deserializeException(e.serializedException);
                assertEquals("no session for fr_FR", cause.getMessage());
                assertEquals("[Geo].[Paris]", cause.getMember().getUniqueName());
            }
        }
        finally
        {
            // shutdown(true) waits for requests in progress to finish, and it runs even when an
            // assertion fails.
            orb.shutdown(true);
        }
    }

    @Test
    public void enumMembersAndStringArraysAreAccepted()
    {
        // Round-trips without an ORB: the deserializing side must accept enum constants and String
        // arrays, because service exceptions hold them.
        final StateMismatchException state = (StateMismatchException) TransportExceptionSerializer.deserializeException(
                TransportExceptionSerializer.serializeException(new StateMismatchException("stale", StateMismatchType.QUERY_TOO_LARGE)));
        assertEquals(StateMismatchType.QUERY_TOO_LARGE, state.getStateMismatchType());

        final InvalidParameterMemberValuesException values = (InvalidParameterMemberValuesException) TransportExceptionSerializer
                .deserializeException(TransportExceptionSerializer.serializeException(
                        new InvalidParameterMemberValuesException("bad", new String[] { "x", "y" })));
        assertEquals("y", values.getInvalidClientValues()[1]);
    }

    /** An exception holding a class that no service exception holds. */
    private static final class DatedException extends Exception
    {
        private static final long serialVersionUID = 1L;
        @SuppressWarnings("unused")
        private final Date when = new Date(0);
    }

    @Test
    public void classOutsideWhitelistIsRefused()
    {
        // Serializing accepts any class; only deserializing checks the classes.
        final byte[] bytes = TransportExceptionSerializer.serializeException(new DatedException());
        try
        {
            TransportExceptionSerializer.deserializeException(bytes);
            fail("java.util.Date is not allowed in a serialized exception");
        }
        catch (final CommunicationException e)
        {
            // The refusal message names the rejected class, here java.util.Date from the when
            // field.
            assertTrue(e.getMessage(), e.getMessage().contains("java.util.Date"));
        }
    }
}
