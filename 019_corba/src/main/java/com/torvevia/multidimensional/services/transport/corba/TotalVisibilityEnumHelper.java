/*
 * Marshals the transport TotalVisibilityEnum as a CORBA enum. On a stream, write sends value() as
 * an unsigned long and read turns that number back through from_int. insert and extract carry the
 * value inside an Any tagged with the type code. type builds that code on first use and caches it
 * in typeCode_ for every later caller, including the holder class.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class TotalVisibilityEnumHelper
{

    public static void insert(Any any, TotalVisibilityEnum totalvisibilityenum)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, totalvisibilityenum);
        // The Any takes the marshalled bytes back under type(), so a later extract finds the value
        // tagged with this enum's type code.
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static TotalVisibilityEnum extract(Any any)
    {
        // Type codes are compared with equivalent, so an Any holding any other type ends in
        // BAD_OPERATION instead of having its bytes read as this enum.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (TotalVisibilityEnumHelper.typeCode_ == null)
        {
            ORB orb = ORB.init();
            // CORBA numbers enum members by their position in this list, so the order here must
            // match the numbers that write sends and read expects.
            TotalVisibilityEnumHelper.typeCode_ = orb.create_enum_tc(id(), "TotalVisibilityEnum", new String[] {
                "VISIBILITY_HIDDEN", "VISIBILITY_CONDITIONAL", "VISIBILITY_VISIBLE"
            });
        }
        return TotalVisibilityEnumHelper.typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/TotalVisibilityEnum:1.0";
    }

    public static TotalVisibilityEnum read(InputStream inputstream)
    {
        TotalVisibilityEnum totalvisibilityenum = TotalVisibilityEnum.from_int(inputstream.read_ulong());
        return totalvisibilityenum;
    }

    public static void write(OutputStream outputstream, TotalVisibilityEnum totalvisibilityenum)
    {
        outputstream.write_ulong(totalvisibilityenum.value());
    }

    private static TypeCode typeCode_;

}
