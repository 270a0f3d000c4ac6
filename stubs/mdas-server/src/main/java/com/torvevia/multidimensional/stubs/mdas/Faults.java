/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): how
 * failures go back to the client. A service exception travels serialized inside
 * MdasTransportException, as the client deserializes it; an operation the stand-in does not serve
 * raises MdasTransportRuntimeException.
 */
package com.torvevia.multidimensional.stubs.mdas;

import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.MemberDescriptor;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;

final class Faults
{
    private Faults()
    {
    }

    static MdasTransportException service(final Exception serviceException)
    {
        return new MdasTransportException(TransportExceptionSerializer.serializeException(serviceException));
    }

    static MdasTransportException invalidMember(final String hierarchy, final String member)
    {
        return service(new InvalidMemberException("Unknown member " + member + " in hierarchy " + hierarchy,
                new MemberDescriptor(hierarchy, member)));
    }

    static MdasTransportRuntimeException unsupported(final String operation)
    {
        return new MdasTransportRuntimeException(operation + " is not supported by the MDAS stand-in server");
    }

    static MdasTransportRuntimeException runtime(final String reason)
    {
        return new MdasTransportRuntimeException(reason);
    }
}
