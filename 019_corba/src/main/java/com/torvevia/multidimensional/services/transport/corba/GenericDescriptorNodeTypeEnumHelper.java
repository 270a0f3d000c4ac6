/*
 * Converts GenericDescriptorNodeTypeEnum values to and from CORBA streams and Any values. On the
 * wire each value is its int code, written as an unsigned long. insert writes that code to a
 * scratch stream and has the Any read it back under the enum TypeCode, while extract checks the
 * TypeCode before it reads. type() builds the TypeCode once from the eight member names and caches
 * it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class GenericDescriptorNodeTypeEnumHelper
{
    private static TypeCode typeCode_;

    public static void insert(Any any, GenericDescriptorNodeTypeEnum val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static GenericDescriptorNodeTypeEnum extract(Any any)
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
            // Each name sits at the same index as its int code in GenericDescriptorNodeTypeEnum;
            // for example, slot 4 is BW_INFOPROVIDER_CONNECTION with code 4, so reordering one
            // list without the other changes the mapping.
            String members[] = new String[8];
            members[0] = "SYSTEM_CONNECTION";
            members[1] = "FOLDER_CONNECTION";
            members[2] = "CUBE_CONNECTION";
            members[3] = "SUBCUBE_CONNECTION";
            members[4] = "BW_INFOPROVIDER_CONNECTION";
            members[5] = "BW_QUERY_CONNECTION";
            members[6] = "BW_QUERYVIEW_CONNECTION";
            members[7] = "NOT_DEFINED";
            typeCode_ = orb.create_enum_tc(id(), "GenericDescriptorNodeTypeEnum", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/GenericDescriptorNodeTypeEnum:1.0";
    }

    public static GenericDescriptorNodeTypeEnum read(InputStream _in)
    {
        GenericDescriptorNodeTypeEnum _ob_v = GenericDescriptorNodeTypeEnum.from_int(_in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream _out, GenericDescriptorNodeTypeEnum _ob_s)
    {
        _out.write_ulong(_ob_s.value());
    }
}
