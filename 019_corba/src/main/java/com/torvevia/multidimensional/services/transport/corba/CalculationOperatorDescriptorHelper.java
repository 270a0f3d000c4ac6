/*
 * Supplies CORBA marshalling for CalculationOperatorDescriptor values: a fixed repository ID, a
 * TypeCode built once and cached, Any insertion and extraction, and stream read and write. read
 * and write hand the value to the CORBA 2.3 stream value methods under id(), and those methods
 * call the value's own _read and _write. The TypeCode nests the enum TypeCode from
 * CalculationFunctionTypeHelper, so building it also builds that one.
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

public final class CalculationOperatorDescriptorHelper
{
    /**
     * The first type() call builds this, and every later call returns it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any any, CalculationOperatorDescriptor val)
    {
        any.insert_Value(val, type());
    }

    public static CalculationOperatorDescriptor extract(Any any)
    {
        // Both checks must pass: the TypeCode must be equivalent, and the held object must be of
        // this class. Otherwise BAD_OPERATION is thrown.
        if (any.type().equivalent(type()))
        {
            Serializable _ob_v = any.extract_Value();
            if (_ob_v instanceof CalculationOperatorDescriptor)
            {
                return (CalculationOperatorDescriptor)_ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The eight members appear in the exact order that the value's _read and _write use. A
            // mismatch would make the type code describe a layout different from the stream.
            ValueMember[] _members = new ValueMember[8];
            _members[0] = new ValueMember();
            _members[0].name = "name";
            _members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[0].access = 0;
            _members[1] = new ValueMember();
            _members[1].name = "operatorText";
            _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[1].access = 0;
            _members[2] = new ValueMember();
            _members[2].name = "numberOfOperands";
            _members[2].type = orb.get_primitive_tc(TCKind.tk_long);
            _members[2].access = 0;
            _members[3] = new ValueMember();
            _members[3].name = "supportBracket";
            _members[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
            _members[3].access = 0;
            _members[4] = new ValueMember();
            _members[4].name = "supportRange";
            _members[4].type = orb.get_primitive_tc(TCKind.tk_boolean);
            _members[4].access = 0;
            _members[5] = new ValueMember();
            _members[5].name = "functionType";
            // This is the one member that is not a primitive kind: it refers to the enum TypeCode
            // built by CalculationFunctionTypeHelper.
            _members[5].type = CalculationFunctionTypeHelper.type();
            _members[5].access = 0;
            _members[6] = new ValueMember();
            _members[6].name = "shortDescription";
            _members[6].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[6].access = 0;
            _members[7] = new ValueMember();
            _members[7].name = "longDescription";
            _members[7].type = orb.get_primitive_tc(TCKind.tk_wstring);
            _members[7].access = 0;
            // Modifier 0 and a null base give a plain value type with no concrete base.
            typeCode_ = orb.create_value_tc(id(),"CalculationOperatorDescriptor",(short)0,null,_members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CalculationOperatorDescriptor:1.0";
    }

    public static CalculationOperatorDescriptor read(InputStream in)
    {
        // Streams without CORBA 2.3 value support cannot carry value types, so they are rejected
        // with BAD_PARAM.
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (CalculationOperatorDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    public static void write(OutputStream out, CalculationOperatorDescriptor val)
    {
        if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val,id());
    }

}
