/*
 * Lets a CalculationDescriptor travel as a Streamable out or inout argument. _read replaces value
 * with what CalculationDescriptorHelper.read returns, and _write sends value through
 * CalculationDescriptorHelper.write. Both raise BAD_PARAM unless the stream is a CORBA 2.3 stream.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CalculationDescriptorHolder
        implements Streamable
{
    public CalculationDescriptor value;

    public CalculationDescriptorHolder()
    {
    }

    public CalculationDescriptorHolder(CalculationDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = CalculationDescriptorHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        CalculationDescriptorHelper.write(out,value);
    }

    public TypeCode _type()
    {
        return CalculationDescriptorHelper.type();
    }

}
