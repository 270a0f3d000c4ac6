/*
 * Marshals RriResultStatusEnum as a CORBA enum: a cached enum type code with four labels, Any
 * conversion through an intermediate stream, and read and write as one unsigned long holding the
 * ordinal.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class RriResultStatusEnumHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(Any a, RriResultStatusEnum that)
    {
        // Enums are not valuetypes, so the value is encoded into a scratch stream and the Any
        // reads it back tagged with this type code.
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static RriResultStatusEnum extract(Any a)
    {
        if (!a.type().equivalent(type()))
            throw new BAD_OPERATION();
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Label order must match the ordinals 0 to 3 in RriResultStatusEnum, because the wire
            // carries only the index.
            String[] members = new String[4];
            members[0] = "PROCESSED";
            members[1] = "NO_PROCESSING";
            members[2] = "DESTINATION_NOT_FOUND";
            members[3] = "UNSUPPORTED_RESULT_TYPE";
            typeCode_ = orb.create_enum_tc(id(), "RriResultStatusEnum", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/RriResultStatusEnum:1.0";
    }

    public static RriResultStatusEnum read(InputStream istream)
    {
        // An unknown ordinal, such as 4, fails in from_int with ArrayIndexOutOfBoundsException.
        RriResultStatusEnum value = RriResultStatusEnum.from_int(istream.read_ulong());
        return value;
    }

    public static void write(OutputStream ostream, RriResultStatusEnum value)
    {
        ostream.write_ulong(value.value());
    }
}
