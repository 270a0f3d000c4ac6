/*
 * Holds one StructureDescriptor for CORBA out and inout parameters, and delegates _read, _write
 * and _type to StructureDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : StructureDescriptor
 */
public final class StructureDescriptorHolder implements Streamable {

    /**
     * Null until it is set through the constructor, assigned directly, or decoded by _read.
     */
    public StructureDescriptor value;

    public StructureDescriptorHolder()
    {
    }

    public StructureDescriptorHolder(StructureDescriptor initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        // Replaces value with the decoded object. A non-2.3 stream makes the helper throw
        // BAD_PARAM.
        value = StructureDescriptorHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        StructureDescriptorHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return StructureDescriptorHelper.type();
    }

}
