/*
 * Marshals the four-member AxisToApplyBicsExceptionEnum for CORBA. write and read carry each value
 * as one unsigned long. insert pushes a value through write into a scratch stream and loads the
 * result into an Any tagged with type(). extract reads the value back only when the Any's type
 * code is equivalent, and otherwise throws BAD_OPERATION. type() builds the enum type code on
 * first use and caches it in typeCode_ for all later calls.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/AxisToApplyBicsExceptionEnum:1.0
//
final public class AxisToApplyBicsExceptionEnumHelper
{
    public static void
    insert(Any any, AxisToApplyBicsExceptionEnum val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static AxisToApplyBicsExceptionEnum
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
            // Names go in ordinal order, so a name's index is the number sent on the wire:
            // EXCEPTION_AXIS_COLUMNS, at index 2, travels as 2, and reordering the names would
            // change what every peer decodes.
            String[] members = new String[4];
            members[0] = "EXCEPTION_AXIS_NONE";
            members[1] = "EXCEPTION_AXIS_ROWS";
            members[2] = "EXCEPTION_AXIS_COLUMNS";
            members[3] = "EXCEPTION_AXIS_BOTH";
            typeCode_ = orb.create_enum_tc(id(), "AxisToApplyBicsExceptionEnum", members);
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/AxisToApplyBicsExceptionEnum:1.0";
    }

    public static AxisToApplyBicsExceptionEnum
    read(InputStream in)
    {
        return AxisToApplyBicsExceptionEnum.from_int(in.read_ulong());
    }

    public static void
    write(OutputStream out, AxisToApplyBicsExceptionEnum val)
    {
        out.write_ulong(val.value());
    }
}
