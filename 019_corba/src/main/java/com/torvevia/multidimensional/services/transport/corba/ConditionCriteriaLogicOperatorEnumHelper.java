/*
 * Marshals ConditionCriteriaLogicOperatorEnum as an unsigned 32-bit integer holding value(), and
 * rebuilds it with from_int. insert and extract go through a temporary stream instead of storing
 * the object. insert writes the integer and loads it into the Any, tagged with the cached enum
 * TypeCode. extract checks TypeCode equivalence before reading the integer back.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ConditionCriteriaLogicOperatorEnumHelper
{

    public ConditionCriteriaLogicOperatorEnumHelper()
    {
    }

    public static void insert(Any any, ConditionCriteriaLogicOperatorEnum val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // read_value copies the encoded integer into the Any under type(), so the Any holds
        // marshalled data rather than the Java object.
        any.read_value(out.create_input_stream(), type());
    }

    public static ConditionCriteriaLogicOperatorEnum extract(Any a)
    {
        if(a.type().equivalent(type()))
        {
            // The Any's own stream is read with this helper's read, which keeps the encoding
            // symmetric with insert.
            InputStream in = a.create_input_stream();
            return read(in);
        } else
        {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Names must stay in the order of the integer constants: 0 is CONDITION_AND, 1 is
            // CONDITION_OR and 2 is CONDITION_THEN. That way the TypeCode position and the wire
            // integer agree.
            String members[] = new String[3];
            members[0] = "CONDITION_AND";
            members[1] = "CONDITION_OR";
            members[2] = "CONDITION_THEN";
            typeCode_ = orb.create_enum_tc(id(), "ConditionCriteriaLogicOperatorEnum", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ConditionCriteriaLogicOperatorEnum:1.0";
    }

    public static ConditionCriteriaLogicOperatorEnum read(InputStream in)
    {
        // A wire value of 1 returns the shared CONDITION_OR instance, while an unknown value such
        // as 5 fails inside from_int with an array index exception.
        ConditionCriteriaLogicOperatorEnum val = ConditionCriteriaLogicOperatorEnum.from_int(in.read_ulong());
        return val;
    }

    public static void write(OutputStream out, ConditionCriteriaLogicOperatorEnum val)
    {
        // val must be non-null, because value() is called on it directly.
        out.write_ulong(val.value());
    }

    private static TypeCode typeCode_;
}
