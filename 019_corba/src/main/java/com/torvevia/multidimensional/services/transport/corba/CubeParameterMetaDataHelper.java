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

/**
 * Converts CubeParameterMetaData values to and from Anys and streams, and describes the value type
 * to the ORB. type() builds the value TypeCode on first use and caches it in a static field. Its
 * eight members are listed in the same order in which CubeParameterMetaData._read and _write move
 * fields. read and write need the CORBA 2.3 stream subtypes, because only those offer value
 * marshalling by repository id.
 */
public final class CubeParameterMetaDataHelper {

    /**
     * Insert CubeParameterMetaData into an Any
     */
    public static void insert(Any any, CubeParameterMetaData val) {
        // Tags the Any with this type's TypeCode so that extract can check it later.
        any.insert_Value(val, type());
    }

    /**
     * Extract CubeParameterMetaData from an Any
     */
    public static CubeParameterMetaData extract(Any any) {
        // Both checks must pass: the Any's type code must be equivalent, and the extracted object
        // must be a CubeParameterMetaData; otherwise BAD_OPERATION is thrown.
        if (any.type().equivalent(type())) {
            Serializable value = any.extract_Value();
            if (value instanceof CubeParameterMetaData)
                return (CubeParameterMetaData) value;
        }
        throw new BAD_OPERATION();
    }

    /**
     * Return the CubeParameterMetaData TypeCode
     */
    public static TypeCode type() {
        // Lazy initialisation: the first call builds the TypeCode, and later calls return the
        // cached one.
        if (_type == null) {
            // The ORB is used only as a factory for the primitive and value type codes.
            ORB orb = ORB.init();

            // Eight members, one per field of CubeParameterMetaData, in marshalling order.
            ValueMember[] members = new ValueMember[8];

            members[0] = new ValueMember();
            members[0].name = "uniqueName";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;

            members[1] = new ValueMember();
            members[1].name = "caption";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;

            members[2] = new ValueMember();
            members[2].name = "description";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;

            members[3] = new ValueMember();
            members[3].name = "type";
            members[3].type = com.torvevia.multidimensional.services.transport.corba.CubeParameterTypeEnumHelper.type();
            members[3].access = 0;

            members[4] = new ValueMember();
            members[4].name = "isRequired";
            members[4].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[4].access = 0;

            members[5] = new ValueMember();
            members[5].name = "isDateParameter";
            members[5].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[5].access = 0;

            members[6] = new ValueMember();
            members[6].name = "dependants";
            members[6].type = com.torvevia.multidimensional.services.transport.corba.StringArrayHelper.type();
            members[6].access = 0;

            members[7] = new ValueMember();
            members[7].name = "defaultValues";
            members[7].type = com.torvevia.multidimensional.services.transport.corba.CubeParameterValuesHelper.type();
            members[7].access = 0;

            // A null concrete base marks the value type as having no base value type.
            _type = orb.create_value_tc(id(), "CubeParameterMetaData", (short) 0, null, members);
        }
        return _type;
    }
    private static TypeCode _type;

    /**
     * Return the CubeParameterMetaData IDL ID
     */
    public static String id() {
        return _id;
    }
    private static final String _id = "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterMetaData:1.0";

    /**
     * Read CubeParameterMetaData from a marshalled stream
     */
    public static CubeParameterMetaData read(InputStream istream) {
        // A plain stream lacks read_value(String), so it is rejected with BAD_PARAM before any
        // bytes are read.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        // The ORB reads the value using this type's repository id and returns the instance, which
        // is then cast.
        return (CubeParameterMetaData) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
    }

    /**
     * Write CubeParameterMetaData into a marshalled stream
     */
    public static void write(OutputStream ostream, CubeParameterMetaData val) {
        // Mirrors read: values can only be written through a CORBA 2.3 output stream.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val, id());
    }
}
