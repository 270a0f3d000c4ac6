/*
 * Static helpers that describe KeyValueContainerMap to the ORB and move it through Any values and
 * CORBA 2.3 streams. Its TypeCode nests the KeyValueContainer array TypeCode as its second member,
 * so building it also calls KeyValueContainerArrayHelper.type(). The repository id from id() is
 * shared by type(), read, write and the value's truncatable ids.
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

public final class KeyValueContainerMapHelper{
    /**
     * Cached after the first type() call.
     */
    private static TypeCode type_code_ = null;

    public static void insert(Any any, KeyValueContainerMap val){
        any.insert_Value(val, type());
    }

    public static KeyValueContainerMap extract(Any any){
        // An Any whose TypeCode is not equivalent raises BAD_OPERATION.
        if(!any.type().equivalent(type()))
        throw new BAD_OPERATION();
        Serializable value = any.extract_Value();
        // A matching TypeCode with a value of another class also raises BAD_OPERATION.
        if(value instanceof KeyValueContainerMap)
        return (KeyValueContainerMap)value;
        throw new BAD_OPERATION();
    }

    public static TypeCode type(){
        if(type_code_ == null){
            ORB orb = ORB.init();
            ValueMember[] _members = new ValueMember[2];
            _members[0] = new ValueMember();
            _members[0].name = "keys";
            _members[0].type = StringArrayHelper.type();
            _members[0].access = (short)0;
            _members[1] = new ValueMember();
            _members[1].name = "values";
            // Unlike in KeyValueContainerHelper, this member's type is the array of nested
            // containers, matching the second array that KeyValueContainerMap streams.
            _members[1].type = KeyValueContainerArrayHelper.type();
            _members[1].access = (short)0;
            // Registered under the name KeyValueContainerMap with modifier 0 and no concrete base
            // type.
            type_code_ = orb.create_value_tc(id(), "KeyValueContainerMap", (short)0, null, _members);
        }
        return type_code_;
    }

    public static String id(){
        return "IDL:com/torvevia/multidimensional/services/transport/corba/KeyValueContainerMap:1.0";
    }

    public static KeyValueContainerMap read(InputStream istream){
        // Only CORBA 2.3 streams provide read_value and write_value for value types, so other
        // streams get BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        throw new BAD_PARAM();
        return (KeyValueContainerMap)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    public static void write(OutputStream ostream, KeyValueContainerMap val){
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(val, id());
    }
}
