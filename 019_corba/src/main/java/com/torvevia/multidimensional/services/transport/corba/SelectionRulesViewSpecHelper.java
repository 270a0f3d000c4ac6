/*
 * Marshals SelectionRulesViewSpec as a CORBA value type rather than as a plain enum code. read and
 * write hand the object to the CORBA 2.3 value stream methods under this type's repository id.
 * insert and extract wrap it in an Any tagged with the TypeCode that type() builds once and
 * caches.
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

/**
 * <p> SelectionRulesViewSpec Helper
 **/
public final class SelectionRulesViewSpecHelper
{
    private static TypeCode typeCode_;

    public static void insert(Any any, SelectionRulesViewSpec val) {
        // Stores the object itself with its value TypeCode instead of encoding it into a scratch
        // stream.
        any.insert_Value(val,type());
    }

    /**
     * Returns the value only if the Any's TypeCode is equivalent and the extracted object is a
     * SelectionRulesViewSpec; every other case ends in BAD_OPERATION.
     */
    public static SelectionRulesViewSpec extract(Any any) {
        if (any.type().equivalent(type())) {
            Serializable _ob_v = any.extract_Value();
            if (_ob_v instanceof SelectionRulesViewSpec) {
                return (SelectionRulesViewSpec)_ob_v;
            }
        }

        throw new BAD_OPERATION();
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            ValueMember[] _members = new ValueMember[0];
            // Describes a value type with modifier 0, no concrete base and no members, matching
            // the empty state of SelectionRulesViewSpec.
            typeCode_ = orb.create_value_tc(
                    id(),
                    "SelectionRulesViewSpec",
                    (short)0,
                    null,
                    _members
                    );
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectionRulesViewSpec:1.0";
    }

    /**
     * Value types need the read_value method of the CORBA 2.3 stream, so any other stream type is
     * rejected with BAD_PARAM.
     */
    public static SelectionRulesViewSpec read(InputStream in) {
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
            throw new BAD_PARAM();
        }
        return (SelectionRulesViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    /**
     * Same requirement as read: only a CORBA 2.3 output stream offers write_value, and any other
     * stream gets BAD_PARAM.
     */
    public static void write(OutputStream out, SelectionRulesViewSpec val) {
        if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val,id());
    }
}
