/*
 * Marshals SelectionTriStateEnum as an unsigned long holding its index, and moves it into and out
 * of a CORBA Any. insert and extract go through write and read, and both check against the enum
 * type code that type() builds on first use and then reuses.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SelectionTriStateEnumHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, SelectionTriStateEnum that)
    {
        // The Any takes its content by reading back what write just put into a stream the Any
        // created, tagged with the enum type code.
        OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static SelectionTriStateEnum extract(Any any)
    {
        // A type code mismatch raises BAD_OPERATION rather than returning null.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The argument-free ORB.init() gives the singleton ORB, which is enough for building
            // type codes.
            ORB orb = ORB.init();
            _type = orb.create_enum_tc(id(), "SelectionTriStateEnum",new String[] {"TRI_STATE_CHECKED", "TRI_STATE_BLOB", "TRI_STATE_UNCHECKED"} );
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectionTriStateEnum:1.0";
    }

    public static SelectionTriStateEnum read(InputStream in)
    {
        SelectionTriStateEnum _ob_v;
        // A received number above 2 makes from_int throw ArrayIndexOutOfBoundsException.
        _ob_v=SelectionTriStateEnum.from_int(in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream out, SelectionTriStateEnum that)
    {
        out.write_ulong(that.value());
    }

}
