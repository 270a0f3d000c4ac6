/*
 * Holds one ComponentDescriptor in a public field so it can be passed as a Streamable; _read,
 * _write and _type all forward to ComponentDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ComponentDescriptorHolder
    implements Streamable
{

    public ComponentDescriptor value;

    public ComponentDescriptorHolder()
    {
    }

    public ComponentDescriptorHolder(ComponentDescriptor _p)
    {
        value = _p;
    }

    public void _read(InputStream i)
    {
        // Replaces value with the instance read from the stream; the old reference is not kept.
        value = ComponentDescriptorHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        ComponentDescriptorHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return ComponentDescriptorHelper.type();
    }
}
