/*
 * Carries one ConditionCriteriaLogicOperatorEnum in a public value field for CORBA out and inout
 * parameters. Marshalling and the TypeCode are delegated to
 * ConditionCriteriaLogicOperatorEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionCriteriaLogicOperatorEnumHolder
    implements Streamable
{

    public ConditionCriteriaLogicOperatorEnumHolder()
    {
    }

    public ConditionCriteriaLogicOperatorEnumHolder(ConditionCriteriaLogicOperatorEnum initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        // Reads a ulong and maps it to the shared enum instance, replacing whatever value held
        // before.
        value = ConditionCriteriaLogicOperatorEnumHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // Writing with a null value fails, since the helper calls value() on it.
        ConditionCriteriaLogicOperatorEnumHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return ConditionCriteriaLogicOperatorEnumHelper.type();
    }

    public ConditionCriteriaLogicOperatorEnum value;
}
