/*
 * Holder that lets an RriResultStatusEnum be returned through a CORBA out or inout parameter;
 * reading, writing and type lookup all go through RriResultStatusEnumHelper, which sends the
 * ordinal as an unsigned long.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriResultStatusEnumHolder
	implements Streamable
{
    public RriResultStatusEnum value;

    public RriResultStatusEnumHolder() { }

    public RriResultStatusEnumHolder(RriResultStatusEnum initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = RriResultStatusEnumHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // A null value makes the helper fail when it calls value().
        RriResultStatusEnumHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return RriResultStatusEnumHelper.type();
    }
}
