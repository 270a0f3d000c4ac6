/*
 * Static marshalling support for ApplyMetadataResult values. insert and extract carry them inside
 * an Any, and read and write use CORBA 2.3 value streams keyed by id(). type() creates the
 * member-less value TypeCode on the first call and caches it.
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

public final class ApplyMetadataResultHelper {

    /**
     * Stays null until the first type() call, then holds the shared TypeCode.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, ApplyMetadataResult val) {
        any.insert_Value((Serializable) val, type());
    }

    public static ApplyMetadataResult extract(Any any) {
        // An Any holding another type, or a value that is not an ApplyMetadataResult, leads to
        // BAD_OPERATION.
        if (any.type().equivalent(type())) {
            Serializable result = any.extract_Value();
            if (result instanceof ApplyMetadataResult)
                return (ApplyMetadataResult) result;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // No members are declared, matching the stateless ApplyMetadataResult.
            ValueMember[] members = new ValueMember[0];
            typeCode_ = orb.create_value_tc(id(), "ApplyMetadataResult",
                (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/" +
        "corba/ApplyMetadataResult:1.0";
    }

    public static ApplyMetadataResult read(InputStream istream) {
        // Value types can only be read through the CORBA 2.3 stream's read_value, so any other
        // stream raises BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (ApplyMetadataResult) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
            istream).read_value(id());
    }

    public static void write(OutputStream ostream, ApplyMetadataResult val) {
        // Applies the same check on the write side; the value is written with this helper's
        // repository id.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).
            write_value((Serializable) val, id());
    }
}
