/*
 * Static companion for TimeSeriesViewSpec that supplies its CORBA TypeCode and repository id and
 * moves instances through Any containers and CORBA 2.3 streams. type() builds the TypeCode once
 * and caches it in a static field. Every other member, plus the value's _type, relies on that
 * cached object.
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

public final class TimeSeriesViewSpecHelper {

    // cached TypeCode
    private static TypeCode typeCode_;

    // methods to marshal and unmarshal this value type to and from Anys
    static public void insert (Any any, TimeSeriesViewSpec val) {
        any.insert_Value(val, type());
    }

    /**
     * Both the TypeCode equivalence test and the instanceof check must pass; otherwise
     * BAD_OPERATION is thrown, so null is never returned.
     */
    static public TimeSeriesViewSpec extract (Any any) {
        if (any.type().equivalent(type())) {
            Serializable f = any.extract_Value();
            if (f instanceof TimeSeriesViewSpec){
                return (TimeSeriesViewSpec) f;
            }
        }

        throw new BAD_OPERATION();
    }

    // get the TypeCode for this value type
    public static TypeCode type ()   {
        // Both members are CORBA long, which maps to Java int, and are listed startRange first to
        // mirror the value's own read and write order.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            ValueMember members[] = new ValueMember[2];
            ValueMember member;

            // member 1: startRange
            member = new ValueMember();
            member.name="startRange";
            member.type = orb.get_primitive_tc(TCKind.tk_long);
            // 0 is CORBA's PRIVATE_MEMBER access value.
            member.access = 0;
            members[0] = member;

            // member 2: endRange
            member = new ValueMember();
            member.name="endRange";
            member.type = orb.get_primitive_tc(TCKind.tk_long);
            member.access = 0;
            members[1] = member;

            // Modifier 0 and a null concrete base declare a value type with no base type.
            typeCode_ = orb.create_value_tc (TimeSeriesViewSpecHelper.id(), "TimeSeriesViewSpec", (short) 0, null, members);
        }
        return typeCode_;
    }

    // get the RepositoryId for this value type
    public static String id ()  {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/TimeSeriesViewSpec:1.0";
    }

    // read and write methods for the value type
    public static TimeSeriesViewSpec read (InputStream istream) {
        // Only the CORBA 2.3 stream API can read value types, so other streams fail with BAD_PARAM
        // before the cast.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (TimeSeriesViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    public static void write (OutputStream ostream, TimeSeriesViewSpec v) {
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(v, id());
    }
}
