/*
 * Wraps a single ConditionDescriptor for CORBA out and inout parameters, delegating reading,
 * writing and the TypeCode to ConditionDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionDescriptorHolder
    implements Streamable
{

    public ConditionDescriptorHolder()
    {
    }

    public ConditionDescriptorHolder(ConditionDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        // Throws BAD_PARAM if the stream is not a CORBA 2.3 stream, leaving value unchanged.
        value = ConditionDescriptorHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        ConditionDescriptorHelper.write(ostream, value);
    }

    public TypeCode _type()
    {
        return ConditionDescriptorHelper.type();
    }

    public ConditionDescriptor value;
}
