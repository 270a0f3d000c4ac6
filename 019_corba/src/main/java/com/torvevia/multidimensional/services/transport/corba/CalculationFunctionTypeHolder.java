/*
 * Carries a CalculationFunctionType as a Streamable for out and inout arguments.
 * CalculationFunctionTypeHelper moves it as an unsigned long code. value must be set before
 * _write, because the helper calls value() on it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CalculationFunctionTypeHolder
        implements Streamable
{
    public CalculationFunctionType value;

    public CalculationFunctionTypeHolder()
    {
    }

    public CalculationFunctionTypeHolder(CalculationFunctionType initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = CalculationFunctionTypeHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        CalculationFunctionTypeHelper.write(out,value);
    }

    public TypeCode _type()
    {
        return CalculationFunctionTypeHelper.type();
    }

}
