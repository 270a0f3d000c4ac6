/*
 * Carries one SortByValue for CORBA out and inout parameters, and delegates _read, _write and
 * _type to SortByValueHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : SortByValue
 */
public final class SortByValueHolder implements Streamable {

    /**
     * Null until it is set through the constructor, assigned directly, or filled by _read.
     */
    public SortByValue value;

    public SortByValueHolder()
    {
    }

    public SortByValueHolder(SortByValue initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        // Overwrites value with the freshly decoded object instead of filling the existing one.
        value = SortByValueHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        SortByValueHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return SortByValueHelper.type();
    }

}
