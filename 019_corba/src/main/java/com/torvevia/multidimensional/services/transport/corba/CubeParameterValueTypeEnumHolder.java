/*
 * Holds one CubeParameterValueTypeEnum in a mutable public field so that CORBA out and inout
 * parameters can carry the enum back to the caller. _read, _write and _type all delegate to
 * CubeParameterValueTypeEnumHelper, so this holder uses the same wire encoding as that helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CubeParameterValueTypeEnumHolder
    implements Streamable
{

    public CubeParameterValueTypeEnumHolder()
    {
    }

    public CubeParameterValueTypeEnumHolder(CubeParameterValueTypeEnum cubeparametervaluetypeenum)
    {
        value = cubeparametervaluetypeenum;
    }

    public void _read(InputStream inputstream)
    {
        // Replaces value with the enum decoded from the stream, discarding whatever the holder
        // held before.
        value = CubeParameterValueTypeEnumHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CubeParameterValueTypeEnumHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return CubeParameterValueTypeEnumHelper.type();
    }

    /**
     * Stays null after the no-argument constructor until it is assigned or filled by _read.
     */
    public CubeParameterValueTypeEnum value;
}
