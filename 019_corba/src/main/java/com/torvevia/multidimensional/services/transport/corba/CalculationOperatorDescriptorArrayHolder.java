/*
 * Wraps an array of CalculationOperatorDescriptor values as a Streamable, so a whole list can come
 * back through an out or inout argument. CalculationOperatorDescriptorArrayHelper does all the
 * marshalling and supplies the type code. _read swaps in the array that helper returns.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CalculationOperatorDescriptorArrayHolder
        implements Streamable
{
    public CalculationOperatorDescriptor[] value;

    public CalculationOperatorDescriptorArrayHolder()
    {
    }

    public CalculationOperatorDescriptorArrayHolder(CalculationOperatorDescriptor[] initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = CalculationOperatorDescriptorArrayHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        CalculationOperatorDescriptorArrayHelper.write(out,value);
    }

    public TypeCode _type()
    {
        return CalculationOperatorDescriptorArrayHelper.type();
    }

}
