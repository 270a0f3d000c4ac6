/*
 * Converts ConditionCriteriaDescriptor values to and from CORBA wire form. insert and extract move
 * a descriptor through an Any. read and write hand it to a CORBA 2.3 stream's value marshalling
 * under the repository id from id(). type() builds a value TypeCode that describes the seven
 * members and caches it in typeCode_, so every caller shares one instance. Building it also pulls
 * in the StructureMemberIdentifier TypeCode and the comparison-operator enum TypeCode.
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

public final class ConditionCriteriaDescriptorHelper
{

    public ConditionCriteriaDescriptorHelper()
    {
    }

    public static void insert(Any any, ConditionCriteriaDescriptor val)
    {
        // The Any keeps the value together with type(), so a later extract on the same Any passes
        // its equivalence check.
        any.insert_Value(val, type());
    }

    public static ConditionCriteriaDescriptor extract(Any any)
    {
        // Extraction has two guards: the Any's TypeCode must be equivalent to this one, and the
        // stored object must really be a ConditionCriteriaDescriptor. Failing either guard throws
        // BAD_OPERATION.
        if(any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if(obj instanceof ConditionCriteriaDescriptor)
                return (ConditionCriteriaDescriptor)obj;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // The TypeCode is built on the first call and the same instance is returned after that.
        if(typeCode_ == null)
        {
            ORB orb;
            ValueMember valueMembers[];
            orb = ORB.init();
            // Members are described in this index order. Index 0 is an IDL long (32-bit), indices
            // 1 and 2 share the structure-member identifier TypeCode, and indices 4 to 6 are
            // doubles. An access of 0 marks each member private in CORBA terms.
            valueMembers = new ValueMember[7];
            valueMembers[0] = new ValueMember();
            valueMembers[0].name = "criteriaId";
            valueMembers[0].type = orb.get_primitive_tc(TCKind.tk_long);
            valueMembers[0].access = 0;
            valueMembers[1] = new ValueMember();
            valueMembers[1].name = "firstStructureMemberIdentifier";
            valueMembers[1].type = StructureMemberIdentifierHelper.type();
            valueMembers[1].access = 0;
            valueMembers[2] = new ValueMember();
            valueMembers[2].name = "secondStructureMemberIdentifier";
            valueMembers[2].type = StructureMemberIdentifierHelper.type();
            valueMembers[2].access = 0;
            valueMembers[3] = new ValueMember();
            valueMembers[3].name = "operator";
            valueMembers[3].type = ConditionCriteriaComparisonOperatorEnumHelper.type();
            valueMembers[3].access = 0;
            valueMembers[4] = new ValueMember();
            valueMembers[4].name = "value";
            valueMembers[4].type = orb.get_primitive_tc(TCKind.tk_double);
            valueMembers[4].access = 0;
            valueMembers[5] = new ValueMember();
            valueMembers[5].name = "lowValue";
            valueMembers[5].type = orb.get_primitive_tc(TCKind.tk_double);
            valueMembers[5].access = 0;
            valueMembers[6] = new ValueMember();
            valueMembers[6].name = "highValue";
            valueMembers[6].type = orb.get_primitive_tc(TCKind.tk_double);
            valueMembers[6].access = 0;
            // Modifier 0 sets no custom, abstract or truncatable flag, and the null concrete base
            // means this value type has no base type.
            typeCode_ = orb.create_value_tc(id(), "ConditionCriteriaDescriptor", (short)0, null, valueMembers);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ConditionCriteriaDescriptor:1.0";
    }

    public static ConditionCriteriaDescriptor read(InputStream istream)
    {
        // Value types can only be unmarshalled through the CORBA 2.3 stream's read_value, so any
        // other stream class is rejected with BAD_PARAM.
        if(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
            return (ConditionCriteriaDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
        else
            throw new BAD_PARAM();
    }

    public static void write(OutputStream ostream, ConditionCriteriaDescriptor val)
    {
        // Writing needs the CORBA 2.3 write_value for the same reason, so a plain OutputStream
        // gets BAD_PARAM.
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
