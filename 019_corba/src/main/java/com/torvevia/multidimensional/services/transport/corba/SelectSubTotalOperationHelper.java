/*
 * Marshals SelectSubTotalOperation as an unsigned long holding its code and moves it in and out of
 * Any values. The TypeCode built by type() is cached in typeCode_ and used by both insert and
 * extract.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 *  Corba Enumerator helper
 **/
public final class SelectSubTotalOperationHelper
{
    private static TypeCode typeCode_;

    /**
     * Writes the code to a temporary output stream and then loads the Any from that data with this
     * enum's TypeCode.
     */
    public static void insert(Any any, SelectSubTotalOperation val) {
        OutputStream out = any.create_output_stream();
        write(out,val);
        any.read_value(out.create_input_stream(),type());
    }

    /**
     * Throws BAD_OPERATION when the Any holds some other type, so no value is decoded under the
     * wrong type.
     */
    public static SelectSubTotalOperation extract(Any any) {
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }else {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The eleven names follow code order, from SUM at 0 to AGR at 10; reordering them
            // would pair names with the wrong codes.
            typeCode_ = orb.create_enum_tc(id(), "SelectSubTotalOperation",
                    new String[] {"SUM", "AVG", "MAX", "MIN", "CNT", "MED", "VAR",
                                                  "SDV", "VARP", "SDVP","AGR" });
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectSubTotalOperation:1.0";
    }

    public static SelectSubTotalOperation read(final InputStream in) {
        // For example, a stream value of 4 returns CNT.
        SelectSubTotalOperation _ob_v = SelectSubTotalOperation.from_int(in.read_ulong());
        return _ob_v;
    }

    public static void write(final OutputStream out, final SelectSubTotalOperation val) {
        out.write_ulong(val.value());
    }
}
