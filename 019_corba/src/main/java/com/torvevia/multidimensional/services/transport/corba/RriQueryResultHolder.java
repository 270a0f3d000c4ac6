/*
 * Holder that lets an RriQueryResult be passed as a CORBA out or inout parameter; its read, write
 * and type calls all go through RriQueryResultHelper, which treats it as a valuetype.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriQueryResultHolder
	implements Streamable
{
    public RriQueryResult value;

    public RriQueryResultHolder() { }

    public RriQueryResultHolder(RriQueryResult initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        // Replaces value with a fresh object decoded from the stream.
        value = RriQueryResultHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        RriQueryResultHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return RriQueryResultHelper.type();
    }
}
