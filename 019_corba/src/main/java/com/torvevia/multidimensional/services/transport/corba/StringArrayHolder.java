/*
 * Wraps a String array for CORBA out and inout parameters, and passes its reading, writing and
 * TypeCode lookup to StringArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder for : StringArray
 */
public
final class StringArrayHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until it is set or read.
     */
    public String[] value;

    public
    StringArrayHolder()
    {
    }

    public
    StringArrayHolder(String[] initialValue)
    {
        value = initialValue;
    }

    public void
    _read(InputStream i)
    {
        // Swaps in the array returned by the helper rather than filling the old one.
        value = StringArrayHelper.read(i);
    }

    public void
    _write(OutputStream o)
    {
        StringArrayHelper.write(o, value);
    }

    public TypeCode
    _type()
    {
        return StringArrayHelper.type();
    }
}
