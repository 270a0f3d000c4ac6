/*
 * Serializes FolderInfo arrays as the FolderInfoArray alias, a count-prefixed unbounded sequence
 * with one FolderInfoHelper encoding per element. type() builds the alias over
 * FolderInfoHelper.type() once and stores it in typeCode_. insert writes the array into a fresh
 * stream and loads it into the Any. extract reads it back only if the Any's TypeCode is
 * equivalent.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/FolderInfoArray:1.0
//
final public class FolderInfoArrayHelper
{
    public static void
    insert(Any any, FolderInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static FolderInfo[]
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
        // The TypeCode is built once through ORB.init(), and the element TypeCode is taken from
        // FolderInfoHelper.
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "FolderInfoArray", orb.create_sequence_tc(0, FolderInfoHelper.type()));
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/FolderInfoArray:1.0";
    }

    public static FolderInfo[]
    read(InputStream in)
    {
        // A count above Integer.MAX_VALUE arrives negative as a Java int, and array allocation
        // then throws NegativeArraySizeException.
        int len0 = in.read_ulong();
        FolderInfo[] _ob_v = new FolderInfo[len0];
        for(int i0 = 0; i0 < len0; i0++)
            _ob_v[i0] = FolderInfoHelper.read(in);
        return _ob_v;
    }

    public static void
    write(OutputStream out, FolderInfo[] val)
    {
        // Elements are written in index order, and read fills the slots in that same order.
        int len0 = val.length;
        out.write_ulong(len0);
        for(int i0 = 0; i0 < len0; i0++)
            FolderInfoHelper.write(out, val[i0]);
    }
}
