/*
 * Wraps one RriOperationDescriptor in a mutable holder so it can travel as a CORBA out or inout
 * parameter, handing all marshalling and type lookup to RriOperationDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriOperationDescriptorHolder
	implements Streamable
{
    /**
     * Starts null with the no-argument constructor; _read replaces it with the decoded descriptor.
     */
    public RriOperationDescriptor value;

    public RriOperationDescriptorHolder() { }

    public RriOperationDescriptorHolder(RriOperationDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = RriOperationDescriptorHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // Writes whatever value currently holds, so set it before the stub marshals the parameter.
        RriOperationDescriptorHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return RriOperationDescriptorHelper.type();
    }
}
