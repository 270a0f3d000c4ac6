/*
 * Moves PageOrientationEnum constants between CORBA Any containers, portable streams and their
 * type code. On the wire a constant is only its integer code, sent as an unsigned long: write
 * sends value() and read maps the code back through from_int. insert and extract reuse those two
 * methods by round-tripping through a stream the Any creates. type() lazily builds an enum type
 * code whose member names follow the code order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class PageOrientationEnumHelper
{

    private static TypeCode typeCode_;

    public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum
        val)
    {
        OutputStream ostream = any.create_output_stream();
        com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.write(ostream,val);
        // The Any is loaded from the bytes just written, so it holds the encoded code tagged with
        // this type code, not the Java object.
        any.read_value(ostream.create_input_stream(),com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.type());
    }

    public static com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum extract(Any any)
    {
        // Any other type code in the Any gives BAD_OPERATION.
        if(any.type().equivalent(com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.type()))
        {
            InputStream istream = any.create_input_stream();
            return com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.read(istream);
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
            members = new java.lang.String[2];
            members[0] = "PORTRAIT";
            // A name's position in this array is its code, so LANDSCAPE must stay at index 1 to
            // match _LANDSCAPE.
            members[1] = "LANDSCAPE";
            typeCode_ = orb.create_enum_tc(com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.id(),"PageOrientationEnum",members);
        }
        return typeCode_;
    }

    public static java.lang.String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/PageOrientationEnum:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum read(InputStream istream)
    {
        com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum _ob_v;
        // A received code of 2 or more raises ArrayIndexOutOfBoundsException from from_int, not a
        // CORBA exception.
        _ob_v = com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum.from_int(istream.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream ostream,com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum val)
    {
        // val must be non-null because its code is read directly. PORTRAIT goes out as 0.
        ostream.write_ulong(val.value());
    }

}
