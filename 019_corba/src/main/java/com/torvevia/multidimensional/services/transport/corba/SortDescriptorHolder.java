/*
 * Holds one SortDescriptor for CORBA out and inout parameters, and routes _read, _write and _type
 * through SortDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : SortDescriptor
 */
public final class SortDescriptorHolder implements Streamable {

    /**
     * Null until it is assigned, passed to the constructor, or decoded by _read.
     */
    public SortDescriptor value;

    public SortDescriptorHolder()
    {
    }

    public SortDescriptorHolder(SortDescriptor initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = SortDescriptorHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // Writes whatever value currently holds. The helper refuses non-2.3 streams with
        // BAD_PARAM.
        SortDescriptorHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return SortDescriptorHelper.type();
    }

}
