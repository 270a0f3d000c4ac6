/*
 * Maps a Java int[] to the IntArray alias, an unbounded sequence of IDL longs, which are 32-bit
 * like Java int. The whole array is moved with one bulk read_long_array or write_long_array call
 * after the ulong count. insert and extract wrap this encoding in an Any tagged with the cached
 * alias TypeCode.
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
// IDL:com/torvevia/multidimensional/services/transport/corba/IntArray:1.0
//
final public class IntArrayHelper
{
    public static void
    insert(Any any, int[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static int[]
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
            // tk_long is the 32-bit IDL type, so every Java int fits without narrowing.
            typeCode_ = orb.create_alias_tc(id(), "IntArray", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_long)));
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/IntArray:1.0";
    }

    public static int[]
    read(InputStream in)
    {
        // read_ulong comes back as a Java int, so a count over Integer.MAX_VALUE turns negative
        // and the allocation throws NegativeArraySizeException.
        int len0 = in.read_ulong();
        int[] _ob_v = new int[len0];
        in.read_long_array(_ob_v, 0, len0);
        return _ob_v;
    }

    public static void
    write(OutputStream out, int[] val)
    {
        // For example, {7, 8, 9} is sent as a count of 3 followed by three longs.
        int len0 = val.length;
        out.write_ulong(len0);
        out.write_long_array(val, 0, len0);
    }
}
