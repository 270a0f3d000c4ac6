/*
 * Marshals the transport member display option enum as a CORBA unsigned long and builds its enum
 * TypeCode, so the value can travel in streams and inside Any containers. insert, extract and the
 * holder class all go through the write and read pair, and the TypeCode is built once and then
 * cached in a static field.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Values to specify the member display option in
 * metadata specifications.
 */
public final class MemberDisplayOptionEnumHelper
{
    private static TypeCode typeCode;

    public static void insert( Any any, MemberDisplayOptionEnum val )
    {
        OutputStream out = any.create_output_stream();
        write( out, val);
        // The Any is filled by re-reading the bytes just written, tagged with this enum's
        // TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static MemberDisplayOptionEnum extract( Any any )
    {
        // An Any holding any other type is refused with BAD_OPERATION instead of being read.
        if ( any.type().equivalent(type()) ) {
            return read(any.create_input_stream());
        } 
        else {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type()
    {
        if (typeCode == null) 
        {
            ORB orb = ORB.init();
            // In the CORBA encoding an enumerator's number is its position in this list, so the
            // order must match the numbers that value() and from_int use. Reordering it would make
            // peers read a different option.
            String[] members = {
        		"MEMBER_DISPLAY_OPTION_UNIQUE_NAME", "MEMBER_DISPLAY_OPTION_NAME", "MEMBER_DISPLAY_OPTION_CAPTION",  "MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION",  "MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION",  "MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION"
            };
            typeCode = orb.create_enum_tc(id(), "MemberDisplayOptionEnum", members);

        }
        return typeCode;
    }
    

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MemberDisplayOptionEnum:1.0";
    }

    public static MemberDisplayOptionEnum read( InputStream is )
    {
        MemberDisplayOptionEnum result = MemberDisplayOptionEnum.from_int(is.read_ulong());
        return result;
    }

    public static void write( OutputStream os, MemberDisplayOptionEnum val )
    {
        os.write_ulong(val.value());
    }
}
