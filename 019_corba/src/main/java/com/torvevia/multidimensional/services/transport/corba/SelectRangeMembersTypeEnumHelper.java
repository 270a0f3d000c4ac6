/*
 * Converts SelectRangeMembersTypeEnum values to and from CORBA streams and Any containers,
 * encoding each as its int code in an unsigned long. insert and extract go through write and read.
 * Both also need type(), which builds the enum TypeCode once and caches it in typeCode_.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * <p> SelectRangeMembersTypeEnum Helper
 **/
public final class SelectRangeMembersTypeEnumHelper
{
    /**
     * Created lazily by type() and reused afterwards.
     */
    private static TypeCode typeCode_;

    /**
     * Marshals the value into a scratch stream, then has the Any read it back tagged with this
     * TypeCode, so the Any holds both the encoded code and its type.
     */
    public static void insert(Any any, SelectRangeMembersTypeEnum val) {
        OutputStream out = any.create_output_stream();
        write(out,val);
        any.read_value(out.create_input_stream(),type());
    }

    /**
     * Only an Any whose TypeCode is equivalent to this enum's is decoded; anything else raises
     * BAD_OPERATION.
     */
    public static SelectRangeMembersTypeEnum extract(Any any) {
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }else {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Member names must stay in the same order as the int codes: position 0 names code 0,
            // and so on up to SELECT_RANGE_BETWEEN at 5.
            typeCode_ = orb.create_enum_tc(id(),
                    "SelectRangeMembersTypeEnum",
                    new String[] {
                    	 "SELECT_RANGE_GREATER_THAN_OR_EQUAL",
                    	 "SELECT_RANGE_GREATER_THAN", 
                    	 "SELECT_RANGE_EQUAL",
                    	 "SELECT_RANGE_LESS_THAN", 
                    	 "SELECT_RANGE_LESS_THAN_OR_EQUAL",
                    	 "SELECT_RANGE_BETWEEN"
                     });
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SelectRangeMembersTypeEnum:1.0";
    }

    public static SelectRangeMembersTypeEnum read(InputStream in) {
        // The unsigned long arrives as a Java int; from_int maps it to the singleton and throws
        // for codes beyond 5.
        SelectRangeMembersTypeEnum _ob_v = SelectRangeMembersTypeEnum.from_int(in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream out, SelectRangeMembersTypeEnum val) {
        out.write_ulong(val.value());
    }
}
