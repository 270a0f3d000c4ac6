/*
 * Marshals arrays of CustomGroupComponent as a CORBA sequence: an unsigned long count, then each
 * component through CustomGroupComponentHelper in index order. insert runs write into a temporary
 * stream and stores the result in an Any under type(). extract reads the array back only when the
 * Any's type code is equivalent to that alias, and throws BAD_OPERATION otherwise. type() creates
 * the alias over an unbounded sequence once and caches it in typeCode_.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupComponentArray:1.0
//
final public class CustomGroupComponentArrayHelper
{
    public static void
    insert(Any any, CustomGroupComponent[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static CustomGroupComponent[]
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
            // The element type code is taken from CustomGroupComponentHelper, and bound 0 leaves
            // the length unlimited.
            typeCode_ = orb.create_alias_tc(id(), "CustomGroupComponentArray", orb.create_sequence_tc(0, CustomGroupComponentHelper.type()));
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupComponentArray:1.0";
    }

    public static CustomGroupComponent[]
    read(InputStream in)
    {
        // Each element is decoded in the order write sent it; a count of 4 yields slots 0 to 3
        // filled in turn.
        int len0 = in.read_ulong();
        CustomGroupComponent[] _ob_v = new CustomGroupComponent[len0];
        for(int i0 = 0; i0 < len0; i0++)
            _ob_v[i0] = CustomGroupComponentHelper.read(in);
        return _ob_v;
    }

    public static void
    write(OutputStream out, CustomGroupComponent[] val)
    {
        // A null array fails here with NullPointerException before the count is written.
        int len0 = val.length;
        out.write_ulong(len0);
        for(int i0 = 0; i0 < len0; i0++)
            CustomGroupComponentHelper.write(out, val[i0]);
    }
}
