/*
 * Marshals SortTargetEnum as a CORBA enum, which on the wire is just its ordinal as an unsigned
 * long. read and write do the encoding, insert and extract reuse them through the Any's own
 * streams, and type() lazily builds the enum TypeCode. That TypeCode's member names follow the
 * same ordinal order from 0 to 2.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SortTargetEnumHelper {

    public static void insert(Any any, SortTargetEnum val)
    {
        // Encodes the ordinal into a scratch stream, then has the Any read it back under this
        // TypeCode, so the Any stores both the bytes and the type tag.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static SortTargetEnum extract(Any any)
    {
        // A mismatched TypeCode throws BAD_OPERATION instead of decoding an unrelated ulong.
        if ( any.type().equivalent(type()) )
        {
            InputStream in = any.create_input_stream();
            return read(in);
        }

        throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Names must stay in ordinal order, with index i naming the constant whose value() is
            // i; otherwise TypeCode-driven decoders would name values wrongly.
            String[] members = new String[3];

            members[0] = "SORT_TARGET_CAPTION";
            members[1] = "SORT_TARGET_NAME";
            members[2] = "SORT_TARGET_UNIQUE_NAME";

            typeCode_ = orb.create_enum_tc
            (
                 id(),
                 "SortTargetEnum",
                 members
            );
        }

        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SortTargetEnum:1.0"; //$NON-NLS-1$
    }

    public static SortTargetEnum read(InputStream input)
    {
        // For example, a received 2 maps to SORT_TARGET_UNIQUE_NAME, while a number outside 0 to 2
        // makes from_int throw.
        return SortTargetEnum.from_int( input.read_ulong() );
    }

    public static void write(OutputStream output, SortTargetEnum val)
    {
        // A null val throws NullPointerException here.
        output.write_ulong( val.value() );
    }

}
