/*
 * Encodes HeaderFooterLocationEnum as its int code in an unsigned long for CORBA streams. It also
 * wraps the value in an Any, or unwraps it from one, tagged with an enum TypeCode that type()
 * builds from the three member names on first use and then caches.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class HeaderFooterLocationEnumHelper
{
    private static TypeCode typeCode_;

    public static void insert(Any any, HeaderFooterLocationEnum val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any reads the code back from the scratch stream under the enum TypeCode, so it holds
        // both the data and its type.
        any.read_value(out.create_input_stream(), type());
    }

    public static HeaderFooterLocationEnum extract(Any any)
    {
        if(any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if( typeCode_ == null )
        {
            ORB orb = ORB.init();
            // The index order must follow the int codes: LEFT is 0, CENTER is 1 and RIGHT is 2.
            String members[] = new String[3];
            members[0] = "LEFT";
            members[1] = "CENTER";
            members[2] = "RIGHT";
            typeCode_ = orb.create_enum_tc(id(), "HeaderFooterLocationEnum", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/HeaderFooterLocationEnum:1.0";
    }

    public static HeaderFooterLocationEnum read(InputStream _in)
    {
        // read_ulong yields an int here, which is passed straight to from_int as the array index.
        HeaderFooterLocationEnum _ob_v = HeaderFooterLocationEnum.from_int(_in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream _out, HeaderFooterLocationEnum _ob_s)
    {
        _out.write_ulong(_ob_s.value());
    }
}
