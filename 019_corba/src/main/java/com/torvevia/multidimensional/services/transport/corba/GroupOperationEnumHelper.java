/*
 * Marshals GroupOperationEnum as its int code in an unsigned long, and moves it into and out of
 * Any values tagged with a cached enum TypeCode built from the two member names.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class GroupOperationEnumHelper
{
    private static TypeCode typeCode_;

    public static void insert(Any any, GroupOperationEnum val)
    {
        // The value goes through a scratch output stream so that the Any receives the encoded code
        // together with the enum TypeCode.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static GroupOperationEnum extract(Any any)
    {
        // A TypeCode that is not equivalent raises BAD_OPERATION, and the Any's contents are not
        // read.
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
            String members[] = new String[2];
            members[0] = "INTERSECT_OPERATION";
            members[1] = "COMPLEMENT_OPERATION";
            typeCode_ = orb.create_enum_tc(id(), "GroupOperationEnum", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/GroupOperationEnum:1.0";
    }

    public static GroupOperationEnum read(InputStream _in)
    {
        // A code read as 2 or higher has no entry in GroupOperationEnum, so the call fails inside
        // from_int.
        GroupOperationEnum _ob_v = GroupOperationEnum.from_int(_in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream _out, GroupOperationEnum _ob_s)
    {
        _out.write_ulong(_ob_s.value());
    }
}
