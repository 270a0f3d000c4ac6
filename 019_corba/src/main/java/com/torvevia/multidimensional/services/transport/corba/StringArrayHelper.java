/*
 * Marshals String arrays as an unbounded CORBA sequence of wide strings. Unlike the element-helper
 * pattern, each element goes straight through read_wstring and write_wstring. write sends the
 * ulong length first, and read uses it to size the result. insert and extract carry the array in
 * an Any under the cached alias TypeCode from type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/StringArray:1.0
//
final public class StringArrayHelper
{
    public static void
    insert(Any any, String[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static String[]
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
            // Both bounds are 0, so the sequence and each wide string are unbounded. This matches
            // the wstring calls in read and write.
            typeCode_ = orb.create_alias_tc(id(), "StringArray", orb.create_sequence_tc(0, orb.create_wstring_tc(0)));
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/StringArray:1.0";
    }

    public static String[]
    read(InputStream in)
    {
        int len0 = in.read_ulong();
        // Example: the count 2 followed by two wide strings yields a two-element String array.
        String[] _ob_v = new String[len0];
        for(int i0 = 0; i0 < len0; i0++)
            _ob_v[i0] = in.read_wstring();
        return _ob_v;
    }

    public static void
    write(OutputStream out, String[] val)
    {
        int len0 = val.length;
        out.write_ulong(len0);
        for(int i0 = 0; i0 < len0; i0++)
            out.write_wstring(val[i0]);
    }
}
