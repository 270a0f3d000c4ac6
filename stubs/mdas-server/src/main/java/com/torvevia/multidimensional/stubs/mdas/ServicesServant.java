/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): the
 * service entry point. openSession gives a new session; a server at its session limit refuses with
 * ExceedMaxSessionException, which the client's platform treats as a reason to try another instance.
 */
package com.torvevia.multidimensional.stubs.mdas;

import com.torvevia.multidimensional.services.ExceedMaxSessionException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.Locale;
import com.torvevia.multidimensional.services.transport.corba.Locale_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesPOA;
import com.torvevia.multidimensional.services.transport.corba.Session;
import com.torvevia.multidimensional.services.transport.corba.SessionHelper;

final class ServicesServant extends MultiDimensionalDataServicesPOA
{
    private final MdasServer server;

    ServicesServant(final MdasServer server)
    {
        this.server = server;
    }

    public Session openSession(final Locale prefLocale, final String serializedSession) throws MdasTransportException, MdasTransportRuntimeException
    {
        if (!server.takeSession())
        {
            throw Faults.service(new ExceedMaxSessionException("The MDAS server has reached its maximum number of sessions"));
        }
        final SessionServant session = new SessionServant(server, ((Locale_impl) prefLocale).unmarshal(), serializedSession);
        return SessionHelper.narrow(server.activate(session));
    }
}
