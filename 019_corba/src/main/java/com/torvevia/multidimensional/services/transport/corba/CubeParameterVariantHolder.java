/*
 * Holds one CubeParameterVariant so that it can travel as a CORBA out or inout parameter through
 * the Streamable interface. All three Streamable methods delegate to CubeParameterVariantHelper,
 * so they inherit its need for CORBA 2.3 streams.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParameterVariantHolder
    implements Streamable
{

    public CubeParameterVariantHolder()
    {
    }

    public CubeParameterVariantHolder(CubeParameterVariant cubeparametervariant)
    {
        value = cubeparametervariant;
    }

    public void _read(InputStream inputstream)
    {
        // A stream that is not a CORBA 2.3 stream makes the helper throw BAD_PARAM, and value is
        // then left unchanged.
        value = CubeParameterVariantHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CubeParameterVariantHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return CubeParameterVariantHelper.type();
    }

    /**
     * Null after the no-argument constructor until it is set or read.
     */
    public CubeParameterVariant value;
}
