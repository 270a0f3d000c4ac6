/*
 * Static marshalling support for AggregationDescriptor values. insert and extract move them in and
 * out of an Any, and read and write pass them through CORBA 2.3 value streams keyed by id().
 * type() builds the value TypeCode once and caches it in typeCode_. Its two members mirror the
 * order that AggregationDescriptor._read and _write use.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class AggregationDescriptorHelper {

    /**
     * Null until the first type() call, then reused by every later call.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, AggregationDescriptor val) {
        any.insert_Value((Serializable) val, type());
    }

    public static AggregationDescriptor extract(Any any) {
        // Extraction needs both an equivalent TypeCode and an AggregationDescriptor instance; any
        // other Any, or a mismatched value, raises BAD_OPERATION.
        if (any.type().equivalent(type())) {
            Serializable result = any.extract_Value();
            if (result instanceof AggregationDescriptor)
                return (AggregationDescriptor) result;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            // The no-argument ORB.init() returns the singleton ORB, which is enough to create
            // TypeCodes without a full ORB.
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[2];

            members[0] = new ValueMember();
            members[0].name = "memberName";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = (short) 0;

            members[1] = new ValueMember();
            members[1].name = "aggreType";
            members[1].type = AggregationTypeHelper.type();
            members[1].access = (short) 0;

            // Modifier 0 and a null concrete base describe a plain value type with no base type.
            typeCode_ = orb.create_value_tc(id(), "AggregationDescriptor",
                (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/" +
        "corba/AggregationDescriptor:1.0";
    }

    public static AggregationDescriptor read(InputStream istream) {
        // Value types need the CORBA 2.3 stream's read_value, so a plain portable stream is
        // rejected with BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (AggregationDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
            istream).read_value(id());
    }

    public static void write(OutputStream ostream, AggregationDescriptor val) {
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).
            write_value((Serializable) val, id());
    }
}
