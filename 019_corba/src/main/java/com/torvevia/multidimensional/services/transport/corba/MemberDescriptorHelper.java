/*
 * Converts member descriptors, which are CORBA value types, between Java objects and CORBA streams
 * or Any values. read and write pass the object to a CORBA 2.3 stream's value methods along with
 * this type's repository id. type() builds a value type code with three members and caches it for
 * insert, extract and the holders.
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

/**
 * A member reference.
 */
public final class MemberDescriptorHelper
{
    /**
     * Null until type() first runs; MeasureFormatDescriptorHelper.type() also calls this type() to
     * describe its first member.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, MemberDescriptor val)
    {
        any.insert_Value(val, type());
    }

    public static MemberDescriptor extract(Any any)
    {
        if (any.type().equivalent(type()))
        {
            Serializable _ob_v = any.extract_Value();
            // A null value or an object of another class also ends at BAD_OPERATION, not at a
            // ClassCastException.
            if (_ob_v instanceof MemberDescriptor)
            {
                return (MemberDescriptor)_ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The three members follow the order in which MemberDescriptor reads and writes them:
            // two wide strings, then a boolean.
            ValueMember[] members = new ValueMember[3];
            members[0] = new ValueMember();
            members[0].name = "hierarchyUniqueName";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "name";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "isUniqueName";
            members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[2].access = 0;
            // Modifier 0 and a null concrete base give a plain value type without a base.
            typeCode_ = orb.create_value_tc(id(), "MemberDescriptor", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MemberDescriptor:1.0";
    }

    public static MemberDescriptor read(InputStream in)
    {
        // Plain CORBA streams lack read_value, so they are rejected with BAD_PARAM before any byte
        // is consumed.
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (MemberDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    public static void write(OutputStream out, MemberDescriptor val)
    {
        if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
    }

}
