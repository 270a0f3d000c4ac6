/*
 * Moves SelectSubTotalType between CORBA streams and Any values as an unsigned long code. The
 * TypeCode is built once by type() and cached in typeCode_. insert and extract use it to tag an
 * Any and to check one.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Helper for the CORBA enumeration that specifies the type of subtotal
 **/
public final class SelectSubTotalTypeHelper 
{
    private static TypeCode typeCode_;

    /**
     * Encodes to a scratch stream and lets the Any load that encoding under this TypeCode.
     */
    public static void insert(Any any, SelectSubTotalType val) {
        OutputStream out = any.create_output_stream();
        write(out,val);
        any.read_value(out.create_input_stream(),type());
    }

    /**
     * Content of any other type raises BAD_OPERATION instead of being decoded.
     */
    public static SelectSubTotalType extract(Any any) {
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }else {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Names are in code order: ALL_VALUES is 0, VISIBLE is 1 and HIDDEN is 2.
            typeCode_ = orb.create_enum_tc(id(),
                    "SelectSubTotalType", new String[] {
                    "ALL_VALUES", "VISIBLE", "HIDDEN" });
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectSubTotalType:1.0";
    }

    public static SelectSubTotalType read(InputStream in) {
        // A stream value of 1 returns VISIBLE; anything above 2 throws.
        SelectSubTotalType _ob_v = SelectSubTotalType.from_int(in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream out, SelectSubTotalType val) {
        out.write_ulong(val.value());
    }
}
