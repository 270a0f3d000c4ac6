/*
 * Static marshalling support for AnalysisProperty values. insert and extract wrap them in an Any,
 * and read and write pass them through CORBA 2.3 value streams under id(). type() builds a value
 * TypeCode with no members on first use and caches it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class AnalysisPropertyHelper {

    private static TypeCode typeCode_;

    public static void insert(Any any, AnalysisProperty val) {
        any.insert_Value((Serializable) val, type());
    }

    /**
     * Succeeds only when the Any's TypeCode is equivalent to type() and the extracted value is an
     * AnalysisProperty; otherwise BAD_OPERATION is thrown.
     */
    public static AnalysisProperty extract(Any any) {
        if (any.type().equivalent(type())) {
            Serializable result = any.extract_Value();
            if (result instanceof AnalysisProperty)
                return (AnalysisProperty) result;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The member list is empty, matching AnalysisProperty's empty _read and _write.
            ValueMember[] members = new ValueMember[0];
            typeCode_ = orb.create_value_tc(id(), "AnalysisProperty",
                (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/" +
        "corba/AnalysisProperty:1.0";
    }

    public static AnalysisProperty read(InputStream istream) {
        // read_value and write_value exist only on the CORBA 2.3 stream classes, so any other
        // stream gets BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (AnalysisProperty) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
            istream).read_value(id());
    }

    public static void write(OutputStream ostream, AnalysisProperty val) {
        // Applies the same BAD_PARAM check as read before the value is written under this helper's
        // id.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).
            write_value((Serializable) val, id());
    }
}
