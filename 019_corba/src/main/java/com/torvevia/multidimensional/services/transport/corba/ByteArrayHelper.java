/*
 * Marshals the ByteArray alias, a sequence of octets, as an unsigned long length followed by the
 * raw bytes. insert and extract move a byte[] into and out of an Any through a temporary stream.
 * extract throws BAD_OPERATION for an Any whose type code is not equivalent to the cached alias
 * type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/ByteArray:1.0
//
final public class ByteArrayHelper
{
    public static void
    insert(Any any, byte[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static byte[]
    extract(Any any)
    {
        if(any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_;

    public static TypeCode
    type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Bound 0 makes the octet sequence unbounded; the alias wraps it so this type's
            // repository id and name travel with it.
            typeCode_ = orb.create_alias_tc(id(), "ByteArray", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet)));
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ByteArray:1.0";
    }

    public static byte[]
    read(InputStream in)
    {
        // A length above Integer.MAX_VALUE arrives as a negative int, and allocating the array
        // then throws NegativeArraySizeException.
        int len0 = in.read_ulong();
        byte[] _ob_v = new byte[len0];
        in.read_octet_array(_ob_v, 0, len0);
        return _ob_v;
    }

    public static void
    write(OutputStream out, byte[] val)
    {
        // A null array throws NullPointerException here, before any length is written.
        int len0 = val.length;
        out.write_ulong(len0);
        out.write_octet_array(val, 0, len0);
    }
}
