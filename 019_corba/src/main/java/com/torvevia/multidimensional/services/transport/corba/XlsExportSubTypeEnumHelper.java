/*
 * Marshals XlsExportSubTypeEnum as an unsigned long holding its integer code, and gives the enum
 * its lazily built, cached CORBA enum TypeCode. insert and extract go through a stream round trip
 * using those same read and write methods, so the Any's contents use that same integer encoding.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class XlsExportSubTypeEnumHelper
{
    private static TypeCode _theTypeCode = null;

    public static void insert(Any into, XlsExportSubTypeEnum from)
    {
        // Writes the code to a scratch stream, then loads it into the Any together with this
        // enum's TypeCode.
        OutputStream out = into.create_output_stream();
        write(out, from);
        into.read_value(out.create_input_stream(), type());
    }

    public static XlsExportSubTypeEnum extract(Any from)
    {
        if (from.type().equivalent(type()))
        {
            // Decodes the Any's contents with read; a mismatched TypeCode throws BAD_OPERATION.
            return read(from.create_input_stream());
        }
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_theTypeCode == null)
        {
            // Name positions must equal the codes 0, 1 and 2 used by XlsExportSubTypeEnum.
            String[] members = new String[3];
            members[0] = "XLSX";
            members[1] = "XLS";
            members[2] = "CSV";
            com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.crystaldecisions.thirdparty.org.omg.CORBA.ORB.init();
            _theTypeCode = orb.create_enum_tc(id(), "XlsExportSubTypeEnum", members);
        }
        return _theTypeCode;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/XlsExportSubTypeEnum:1.0";
    }

    public static XlsExportSubTypeEnum read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
        // For example, a wire value of 1 gives XLS; a value above 2 throws from from_int.
        XlsExportSubTypeEnum value = XlsExportSubTypeEnum.from_int(istream.read_ulong());
        return value;
    }

    public static void write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream, XlsExportSubTypeEnum value)
    {
        // value must not be null; its integer code is written as an unsigned long.
        ostream.write_ulong(value.value());
    }
}
