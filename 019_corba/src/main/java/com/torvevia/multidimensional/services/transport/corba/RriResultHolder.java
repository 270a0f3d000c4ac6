/*
 * Holder that carries an RriResult, or any subclass instance, as a CORBA out or inout parameter,
 * with all marshalling delegated to RriResultHelper as a valuetype keyed by the RriResult
 * repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriResultHolder
	implements Streamable
{
    public RriResult value;

    public RriResultHolder() { }

    public RriResultHolder(RriResult initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        // Overwrites value with the decoded result.
        value = RriResultHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        RriResultHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return RriResultHelper.type();
    }
}
