/*
 * Handles wire and Any conversion for SelectSubTotalPosition, writing each position as an unsigned
 * long holding its code. type() builds the enum TypeCode on first use and keeps it in typeCode_.
 * insert and extract both depend on it, to tag an Any and to check one.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 *  Helper for the CORBA Enumerator that contains a subtotal position
 **/
public final class SelectSubTotalPositionHelper
{
    private static TypeCode typeCode_;

    /**
     * The value is encoded into a scratch output stream, and the Any then reads that encoding with
     * this TypeCode.
     */
    public static void insert(Any any, SelectSubTotalPosition val) {
        OutputStream out = any.create_output_stream();
        write(out,val);
        any.read_value(out.create_input_stream(),type());
    }

    /**
     * Decodes only when the Any's TypeCode is equivalent; any other content raises BAD_OPERATION.
     */
    public static SelectSubTotalPosition extract(Any any) {
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }else {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Name order must match the codes, from AXIS_START at 0 to DIMENSION_END at 3.
            typeCode_ = orb.create_enum_tc(
                            id(),
                            "SelectSubTotalPosition",
                            new String[] {
                            "AXIS_START",
                            "AXIS_END",
                            "DIMENSION_START",
                            "DIMENSION_END"});
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectSubTotalPosition:1.0";
    }

    public static SelectSubTotalPosition read(InputStream in) {
        // A stream value of 2 yields DIMENSION_START; values above 3 throw.
        SelectSubTotalPosition _ob_v = SelectSubTotalPosition.from_int(in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream out, SelectSubTotalPosition val) {
        out.write_ulong(val.value());
    }
}
