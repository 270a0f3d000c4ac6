/*
 * Static helpers that describe the KeyValueContainer value type to the ORB and move it through Any
 * values and CORBA 2.3 streams. type() builds the TypeCode once from the repository id and two
 * string-array members, then caches it. extract checks that TypeCode before returning the value,
 * and read and write use the same id for value marshalling.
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

public final class KeyValueContainerHelper{
    /**
     * Filled lazily by type() and reused on later calls.
     */
    private static TypeCode type_code_ = null;

    public static void insert(Any any, KeyValueContainer val){
        any.insert_Value(val, type());
    }

    public static KeyValueContainer extract(Any any){
        // An Any holding some other type fails this equivalence check with BAD_OPERATION before
        // any extraction is attempted.
        if(!any.type().equivalent(type()))
        throw new BAD_OPERATION();
        Serializable value = any.extract_Value();
        // Even with a matching TypeCode, a value of another class is rejected with BAD_OPERATION
        // rather than a ClassCastException.
        if(value instanceof KeyValueContainer)
        return (KeyValueContainer)value;
        throw new BAD_OPERATION();
    }

    public static TypeCode type(){
        if(type_code_ == null){
            // The no-argument ORB.init() returns the singleton ORB, which is used here only as a
            // TypeCode factory.
            ORB orb = ORB.init();
            ValueMember[] _members = new ValueMember[2];
            _members[0] = new ValueMember();
            // Member names and their order mirror the two arrays that KeyValueContainer._read and
            // _write stream.
            _members[0].name = "keys";
            _members[0].type = StringArrayHelper.type();
            _members[0].access = (short)0;
            _members[1] = new ValueMember();
            _members[1].name = "values";
            _members[1].type = StringArrayHelper.type();
            _members[1].access = (short)0;
            type_code_ = orb.create_value_tc(id(), "KeyValueContainer", (short)0, null, _members);
        }
        return type_code_;
    }

    public static String id(){
        return "IDL:com/torvevia/multidimensional/services/transport/corba/KeyValueContainer:1.0";
    }

    public static KeyValueContainer read(InputStream istream){
        // Value types need read_value, which only the CORBA 2.3 stream offers, so any other stream
        // is rejected with BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        throw new BAD_PARAM();
        return (KeyValueContainer)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    public static void write(OutputStream ostream, KeyValueContainer val){
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(val, id());
    }
}
