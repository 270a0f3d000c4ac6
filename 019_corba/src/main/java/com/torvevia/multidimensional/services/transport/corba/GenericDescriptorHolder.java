/*
 * Wraps a GenericDescriptor in a mutable public field so it can be passed as a Streamable, for
 * example as an out or inout argument. Reading, writing and type lookup all go to
 * GenericDescriptorHelper, so the stream must be a CORBA 2.3 stream.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GenericDescriptorHolder
    implements Streamable
{

    public GenericDescriptor value;

    public GenericDescriptorHolder()
    {
    }

    public GenericDescriptorHolder(GenericDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = GenericDescriptorHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        GenericDescriptorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return GenericDescriptorHelper.type();
    }
}
