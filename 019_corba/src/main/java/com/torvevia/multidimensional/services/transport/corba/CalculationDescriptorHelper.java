/*
 * Supplies the static CORBA support for CalculationDescriptor values: a repository ID, a value
 * TypeCode built lazily, Any insertion and extraction, and stream read and write. read and write
 * go through the CORBA 2.3 stream value methods keyed by id(), and those methods drive the value's
 * own _read and _write. type() describes the same four members in the same order.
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

public final class CalculationDescriptorHelper
{
    /**
     * Null means the type code has not been built yet. The first type() call sets it, and later
     * calls reuse it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any any, CalculationDescriptor val)
    {
        any.insert_Value(val, type());
    }

    public static CalculationDescriptor extract(Any any)
    {
        // Extraction needs two things: a TypeCode equivalent to this one, and a held object that
        // really is a CalculationDescriptor. If either fails, including a matching type with a
        // foreign object, the method ends in BAD_OPERATION.
        if (any.type().equivalent(type()))
        {
            Serializable _ob_v = any.extract_Value();
            if (_ob_v instanceof CalculationDescriptor)
            {
                return (CalculationDescriptor)_ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The members must keep the order that _read and _write use: caption, expression and
            // siblingMemberUniqueName as wide strings, then insertAfter as a boolean. An access
            // value of 0 marks a member private.
            ValueMember[] _members = new ValueMember[4];
            _members[0] = new ValueMember();
            _members[0].name = "caption";
            _members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[0].access = 0;
            _members[1] = new ValueMember();
            _members[1].name = "expression";
            _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[1].access = 0;
            _members[2] = new ValueMember();
            _members[2].name = "siblingMemberUniqueName";
            _members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[2].access = 0;
            _members[3] = new ValueMember();
            _members[3].name = "insertAfter";
            _members[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
            _members[3].access = 0;
            // Type modifier 0 and a null concrete base describe a plain value type with no base
            // type code.
            typeCode_ = orb.create_value_tc(id(),"CalculationDescriptor",(short)0,null,_members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CalculationDescriptor:1.0";
    }

    public static CalculationDescriptor read(InputStream in)
    {
        // Value types need the CORBA 2.3 stream API, so a plain stream is refused with BAD_PARAM
        // before any cast.
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (CalculationDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    public static void write(OutputStream out, CalculationDescriptor val)
    {
        if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val,id());
    }

}
