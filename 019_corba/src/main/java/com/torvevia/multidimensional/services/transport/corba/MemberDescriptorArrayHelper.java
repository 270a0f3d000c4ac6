/*
 * Converts MemberDescriptor arrays to and from the wire form of an unbounded CORBA sequence, and
 * MemberDescriptorHelper encodes each element. write sends the length as a ulong and then the
 * elements in index order. read allocates an array of that length and fills it in the same order.
 * insert and extract wrap this pair for Any values, using the cached alias TypeCode from type() to
 * label and verify the contents.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/MemberDescriptorArray:1.0
//
final public class MemberDescriptorArrayHelper
{
    public static void
    insert(Any any, MemberDescriptor[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static MemberDescriptor[]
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
        // The TypeCode is built only on the first call, and later calls return the same object.
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "MemberDescriptorArray", orb.create_sequence_tc(0, MemberDescriptorHelper.type()));
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MemberDescriptorArray:1.0";
    }

    public static MemberDescriptor[]
    read(InputStream in)
    {
        int len0 = in.read_ulong();
        MemberDescriptor[] _ob_v = new MemberDescriptor[len0];
        for(int i0 = 0; i0 < len0; i0++)
            _ob_v[i0] = MemberDescriptorHelper.read(in);
        return _ob_v;
    }

    public static void
    write(OutputStream out, MemberDescriptor[] val)
    {
        int len0 = val.length;
        // Example: a two-element array goes out as the count 2, then element 0, then element 1. An
        // empty array sends only the count 0.
        out.write_ulong(len0);
        for(int i0 = 0; i0 < len0; i0++)
            MemberDescriptorHelper.write(out, val[i0]);
    }
}
