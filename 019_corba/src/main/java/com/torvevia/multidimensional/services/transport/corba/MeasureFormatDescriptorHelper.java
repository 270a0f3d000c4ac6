/*
 * Converts measure format descriptors, which are CORBA value types, between Java objects and CORBA
 * streams or Any values. Unlike the exception helpers, it writes no fields itself: read and write
 * hand the object to a CORBA 2.3 stream's value methods along with this type's repository id.
 * type() describes the four value members in the same order that MeasureFormatDescriptor reads and
 * writes them, and caches the result.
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
 * The descriptor for measure format
 */
public final class MeasureFormatDescriptorHelper
{
    private static TypeCode typeCode_;

    public static void insert(Any any, MeasureFormatDescriptor val)
    {
        // The object goes into the Any together with this helper's type code.
        any.insert_Value(val, type());
    }

    public static MeasureFormatDescriptor extract(Any any)
    {
        if (any.type().equivalent(type()))
        {
            Serializable _ob_v = any.extract_Value();
            // The instanceof test also rejects null and objects of other classes, so those reach
            // BAD_OPERATION too.
            if (_ob_v instanceof MeasureFormatDescriptor)
            {
                return (MeasureFormatDescriptor)_ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[4];
            members[0] = new ValueMember();
            members[0].name = "measureMemberDescriptor";
            members[0].type = MemberDescriptorHelper.type();
            // Access 0 is the private member flag in CORBA value type codes, and each of the four
            // members uses it.
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "formatPattern";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "isNegativeEmphasized";
            members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "multiplier";
            members[3].type = orb.get_primitive_tc(TCKind.tk_double);
            members[3].access = 0;
            // Modifier 0 and a null concrete base describe a plain value type with no base type.
            typeCode_ = orb.create_value_tc(id(), "MeasureFormatDescriptor", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MeasureFormatDescriptor:1.0";
    }

    public static MeasureFormatDescriptor read(InputStream in)
    {
        // Only CORBA 2.3 streams can read value types, so a plain stream fails with BAD_PARAM
        // before anything is read.
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (MeasureFormatDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    public static void write(OutputStream out, MeasureFormatDescriptor val)
    {
        if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
    }

}
