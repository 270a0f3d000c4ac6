/*
 * Carries an array of CubeParameterValue through CORBA out and inout parameters by way of the
 * Streamable interface. Reading, writing and the TypeCode all come from CubeParameterValuesHelper,
 * so this holder uses the same sequence encoding as that helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParameterValuesHolder
    implements Streamable
{

    public CubeParameterValuesHolder()
    {
    }

    public CubeParameterValuesHolder(CubeParameterValue acubeparametervalue[])
    {
        value = acubeparametervalue;
    }

    public void _read(InputStream inputstream)
    {
        // The whole array reference is replaced by the one the helper decodes; no existing array
        // is filled in place.
        value = CubeParameterValuesHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CubeParameterValuesHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return CubeParameterValuesHelper.type();
    }

    /**
     * May be null until it is set by the constructor or by _read.
     */
    public CubeParameterValue value[];
}
