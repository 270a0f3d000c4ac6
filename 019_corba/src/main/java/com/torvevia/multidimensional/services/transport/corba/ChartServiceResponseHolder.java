/*
 * Holds a ChartServiceResponse in a public mutable field so it can travel as a Streamable, with
 * _read, _write and _type all delegating to ChartServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChartServiceResponseHolder
    implements Streamable
{

    public ChartServiceResponse value;

    public ChartServiceResponseHolder()
    {
    }

    public ChartServiceResponseHolder(ChartServiceResponse _p)
    {
        value = _p;
    }

    public void _read(InputStream i)
    {
        // Replaces value with a freshly read instance; the previous reference is dropped.
        value = ChartServiceResponseHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        ChartServiceResponseHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return ChartServiceResponseHelper.type();
    }
}
