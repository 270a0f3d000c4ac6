/*
 * Holds one CalculationOperatorDescriptor for out and inout arguments. _read stores what
 * CalculationOperatorDescriptorHelper.read decodes, and _write sends value through
 * CalculationOperatorDescriptorHelper.write. Both throw BAD_PARAM on streams lacking CORBA 2.3
 * value support.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CalculationOperatorDescriptorHolder
        implements Streamable
{
    /**
     * Null until a caller assigns it or _read fills it.
     */
    public CalculationOperatorDescriptor value;

    public CalculationOperatorDescriptorHolder()
    {
    }

    public CalculationOperatorDescriptorHolder(CalculationOperatorDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = CalculationOperatorDescriptorHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        CalculationOperatorDescriptorHelper.write(out,value);
    }

    public TypeCode _type()
    {
        return CalculationOperatorDescriptorHelper.type();
    }

}
