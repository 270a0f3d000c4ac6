/*
 * Marshals QueryProperties values. insert and extract move a value into and out of an Any, read
 * and write use CORBA 2.3 value streams keyed by the repository id, and type lazily builds and
 * caches the value TypeCode. That TypeCode lists two booleans and a measureMembersOrder member
 * typed by StringArrayHelper, the same order in which QueryProperties writes its fields.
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

public final class QueryPropertiesHelper
{
    /**
     * Null until type() first runs; after that every call shares this one TypeCode.
     */
    private static TypeCode typeCode_;

    public static void insert(Any insertInto, QueryProperties value)
    {
        insertInto.insert_Value(value, type());
    }

    public static QueryProperties extract(Any from)
    {
        // A TypeCode mismatch, a wrong Java class or a null value all end in the BAD_OPERATION
        // below rather than a null result.
        if (from.type().equivalent(type()))
        {
            Serializable result = from.extract_Value();
            if (result instanceof QueryProperties)
            {
                return (QueryProperties) result;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Three members, both flags as tk_boolean, then the string array taken from
            // StringArrayHelper's own TypeCode.
            ValueMember[] members = new ValueMember[3];
            members[0] = new ValueMember();
            members[0].name = "excludeConsolidations";
            members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "excludeSubtotals";
            members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "measureMembersOrder";
            members[2].type = StringArrayHelper.type();
            members[2].access = 0;
            // Modifier 0 with a null concrete base declares a plain value type with no base.
            typeCode_ = orb.create_value_tc(id(), "QueryProperties", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryProperties:1.0";
    }

    public static QueryProperties read(InputStream streamIn)
    {
        // Only a CORBA_2_3 stream can read a value by repository id, so any other stream is
        // refused with BAD_PARAM.
        if (!(streamIn instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) throw new BAD_PARAM();
        
        return (QueryProperties)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)streamIn).read_value(id());
    }

    public static void write(OutputStream streamOut, QueryProperties valueIn)
    {
        // The same stream check guards writing, which then hands the value and its id to
        // write_value.
        if (!(streamOut instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) throw new BAD_PARAM();

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)streamOut).write_value(valueIn, id());
    }
}
