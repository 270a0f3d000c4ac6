/*
 * Moves PaperSizeEnum constants between CORBA Any containers, portable streams and their type
 * code. A constant travels as its integer code in an unsigned long: write sends value() and read
 * turns the code back into the shared constant through from_int. insert and extract go through a
 * stream created by the Any, using the same write and read. type() builds the enum type code once
 * and caches it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class PaperSizeEnumHelper
{

    private static TypeCode typeCode_;

    public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum
        val)
    {
        OutputStream ostream = any.create_output_stream();
        com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.write(ostream,val);
        // Loads the Any from the freshly written bytes, tagged with this type code, so extract can
        // decode them again with read.
        any.read_value(ostream.create_input_stream(),com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.type());
    }

    public static com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum extract(Any any)
    {
        // A different type code in the Any ends in BAD_OPERATION.
        if(any.type().equivalent(com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.type()))
        {
            InputStream istream = any.create_input_stream();
            return com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.read(istream);
        }
        else
        {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            java.lang.String[] members;
            members = new java.lang.String[4];
            members[0] = "LETTER";
            members[1] = "LEGAL";
            members[2] = "A4";
            members[3] = "A3";
            // The names sit at indexes equal to their codes, from LETTER at 0 to A3 at 3, so
            // reordering them would change the meaning of each code.
            typeCode_ = orb.create_enum_tc(com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.id(),"PaperSizeEnum",members);
        }
        return typeCode_;
    }

    public static java.lang.String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/PaperSizeEnum:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum read(InputStream istream)
    {
        com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum _ob_v;
        // Codes 4 and above raise ArrayIndexOutOfBoundsException from from_int.
        _ob_v = com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum.from_int(istream.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream ostream,com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum val)
    {
        // val must be non-null; LEGAL, for example, is sent as 1.
        ostream.write_ulong(val.value());
    }

}
