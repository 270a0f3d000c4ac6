/*
 * Converts ConditionDescriptor values to and from CORBA wire form. It moves them through an Any
 * with insert and extract, and through CORBA 2.3 streams with read and write, keyed by the id()
 * repository id. type() lazily builds and caches a value TypeCode for the seven members. That
 * TypeCode embeds the logic-operator enum and criteria-array TypeCodes, so the first call also
 * initializes theirs. The member order in type() matches the field order in ConditionDescriptor's
 * _read and _write.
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

public final class ConditionDescriptorHelper
{

    public ConditionDescriptorHelper()
    {
    }

    public static void insert(Any any, ConditionDescriptor val)
    {
        // Stores the value tagged with type(), so extract on the same Any recognizes it.
        any.insert_Value(val, type());
    }

    public static ConditionDescriptor extract(Any any)
    {
        // extract only succeeds when the TypeCodes are equivalent and the stored object is a
        // ConditionDescriptor; otherwise it throws BAD_OPERATION.
        if(any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if(obj instanceof ConditionDescriptor)
                return (ConditionDescriptor)obj;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // The TypeCode is created on the first call only and reused afterwards.
        if(typeCode_ == null)
        {
            ORB orb;
            ValueMember valueMembers[];
            orb = ORB.init();
            // Indices 0 to 6 follow the same order in which ConditionDescriptor reads and writes
            // its fields. An access of 0 marks each member private.
            valueMembers = new ValueMember[7];
            valueMembers[0] = new ValueMember();
            valueMembers[0].name = "uniqueName";
            valueMembers[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[0].access = 0;
            valueMembers[1] = new ValueMember();
            valueMembers[1].name = "hierarchyUniqueName";
            valueMembers[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[1].access = 0;
            valueMembers[2] = new ValueMember();
            valueMembers[2].name = "hierarchyLevel";
            valueMembers[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[2].access = 0;
            valueMembers[3] = new ValueMember();
            valueMembers[3].name = "criteriaLogicOperator";
            valueMembers[3].type = ConditionCriteriaLogicOperatorEnumHelper.type();
            valueMembers[3].access = 0;
            valueMembers[4] = new ValueMember();
            valueMembers[4].name = "conditionCriterias";
            // The criteria array member reuses the array helper's TypeCode, which nests the
            // criteria descriptor's own TypeCode.
            valueMembers[4].type = ConditionCriteriaDescriptorArrayHelper.type();
            valueMembers[4].access = 0;
            valueMembers[5] = new ValueMember();
            valueMembers[5].name = "active";
            valueMembers[5].type = orb.get_primitive_tc(TCKind.tk_boolean);
            valueMembers[5].access = 0;
            valueMembers[6] = new ValueMember();
            valueMembers[6].name = "text";
            valueMembers[6].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[6].access = 0;
            // Modifier 0 and a null concrete base describe a plain value type with no base type.
            typeCode_ = orb.create_value_tc(id(), "ConditionDescriptor", (short)0, null, valueMembers);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ConditionDescriptor:1.0";
    }

    public static ConditionDescriptor read(InputStream istream)
    {
        // Only a CORBA 2.3 input stream can unmarshal value types; any other stream gets
        // BAD_PARAM.
        if(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
            return (ConditionDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
        else
            throw new BAD_PARAM();
    }

    public static void write(OutputStream ostream, ConditionDescriptor val)
    {
        // Only a CORBA 2.3 output stream can marshal value types; any other stream gets BAD_PARAM.
        if(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(val, id());
        else
            throw new BAD_PARAM();
    }

    /**
     * Cache used by type(); it stays null until the first call.
     */
    private static TypeCode typeCode_;
}
