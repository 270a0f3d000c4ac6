/*
 * Abstract base valuetype for operation results, holding only a status enum that is marshalled as
 * one unsigned long through RriResultStatusEnumHelper. Subclasses call super._read and
 * super._write first, so the status precedes their own fields on the wire.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class RriResult
	implements StreamableValue
{
    // IDL:com/torvevia/multidimensional/services/transport/corba/RriResult:1.0
    protected RriResultStatusEnum status;

    // tag0, tag1, ..., tagN = supported truncatable ids

    private static String[] __truncatable_ids = {
        RriResultHelper.id()
    };

    public String[] _truncatable_ids()
    {
        return __truncatable_ids;
    }

    public void _read(InputStream istream)
    {
        status = RriResultStatusEnumHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // A null status fails inside the helper, since it calls value() on it.
        RriResultStatusEnumHelper.write(ostream, status);
    }

    public TypeCode _type()
    {
        return RriResultHelper.type();
    }
}
