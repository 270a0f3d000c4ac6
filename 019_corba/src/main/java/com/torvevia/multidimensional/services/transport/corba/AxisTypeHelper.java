/*
 * Marshals the three-member AxisType enum for CORBA as a single unsigned long per value. insert
 * writes through write into a temporary output stream and copies that into the Any under type().
 * extract checks type-code equivalence first and throws BAD_OPERATION on a mismatch. The enum type
 * code is built once and held in typeCode_.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/AxisType:1.0
//
final public class AxisTypeHelper
{
    public static void
    insert(Any any, AxisType val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static AxisType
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
            // The array order fixes each name's ordinal, so Slice at index 2 is encoded as 2;
            // moving a name would change what peers read for every later member.
            String[] members = new String[3];
            members[0] = "Column";
            members[1] = "Row";
            members[2] = "Slice";
            typeCode_ = orb.create_enum_tc(id(), "AxisType", members);
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/AxisType:1.0";
    }

    public static AxisType
    read(InputStream in)
    {
        return AxisType.from_int(in.read_ulong());
    }

    public static void
    write(OutputStream out, AxisType val)
    {
        out.write_ulong(val.value());
    }
}
