/*
 * Carries a byte array as a Streamable for CORBA out and inout arguments. ByteArrayHelper does the
 * marshalling and supplies the type code, so a call sends value or fills it in place.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ByteArrayHolder
        implements Streamable
{
    /**
     * _read assigns a whole new reference here rather than copying into the existing array.
     */
    public byte[] value;

    public ByteArrayHolder()
    {
    }

    public ByteArrayHolder(byte[] initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = ByteArrayHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ByteArrayHelper.write(out,value);
    }

    public TypeCode _type()
    {
        return ByteArrayHelper.type();
    }

}
