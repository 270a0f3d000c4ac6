/*
 * Wraps one CubeParameters reference so that it can be passed as a CORBA out or inout parameter.
 * Every Streamable method delegates to CubeParametersHelper, so references are written with
 * write_Object and read back either as local objects or as stubs.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParametersHolder
    implements Streamable
{

    public CubeParametersHolder()
    {
    }

    public CubeParametersHolder(CubeParameters cubeparameters)
    {
        value = cubeparameters;
    }

    public void _read(InputStream inputstream)
    {
        // The decoded reference may be null, a local implementation or a new stub, as
        // CubeParametersHelper.read chooses.
        value = CubeParametersHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CubeParametersHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return CubeParametersHelper.type();
    }

    /**
     * Null until it is set by the constructor or by _read.
     */
    public CubeParameters value;
}
