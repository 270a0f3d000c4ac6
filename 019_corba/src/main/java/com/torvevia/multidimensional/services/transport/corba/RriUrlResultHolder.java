/*
 * Holder for passing an RriUrlResult as a CORBA out or inout parameter, with marshalling and type
 * lookup delegated to RriUrlResultHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriUrlResultHolder
	implements Streamable
{
    /**
     * Null until set or filled by _read; _write sends whatever it holds.
     */
    public RriUrlResult value;

    public RriUrlResultHolder() { }

    public RriUrlResultHolder(RriUrlResult initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = RriUrlResultHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // The helper writes it as a valuetype tagged with the RriUrlResult repository id.
        RriUrlResultHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return RriUrlResultHelper.type();
    }
}
