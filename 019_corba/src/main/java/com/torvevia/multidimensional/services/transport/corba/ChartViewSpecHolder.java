/*
 * Carries a single ChartViewSpec in its public value field as a Streamable, delegating stream
 * reads, stream writes and the TypeCode to ChartViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChartViewSpecHolder
    implements Streamable
{

    public ChartViewSpec value;

    public ChartViewSpecHolder()
    {
    }

    public ChartViewSpecHolder(ChartViewSpec _p)
    {
        value = _p;
    }

    public void _read(InputStream i)
    {
        // Overwrites value with the instance read from the stream.
        value = ChartViewSpecHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        ChartViewSpecHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return ChartViewSpecHelper.type();
    }
}
