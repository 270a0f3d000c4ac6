/*
 * Carries an array of CubeParameterVariant through CORBA out and inout parameters. Reading,
 * writing and the TypeCode are all delegated to CubeParameterVariantsHelper, so the holder uses
 * exactly that helper's sequence format.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParameterVariantsHolder
    implements Streamable
{

    public CubeParameterVariantsHolder()
    {
    }

    public CubeParameterVariantsHolder(CubeParameterVariant acubeparametervariant[])
    {
        value = acubeparametervariant;
    }

    public void _read(InputStream inputstream)
    {
        // Replaces the whole array reference with the decoded one; the previous array is not
        // reused.
        value = CubeParameterVariantsHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CubeParameterVariantsHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return CubeParameterVariantsHelper.type();
    }

    /**
     * May be null until it is assigned by the constructor or by _read.
     */
    public CubeParameterVariant value[];
}
