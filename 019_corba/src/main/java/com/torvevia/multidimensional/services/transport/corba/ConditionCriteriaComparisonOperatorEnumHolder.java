/*
 * Holds a single ConditionCriteriaComparisonOperatorEnum so it can be passed as a CORBA out or
 * inout parameter. _read, _write and _type delegate to
 * ConditionCriteriaComparisonOperatorEnumHelper, so the value travels as its unsigned long code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionCriteriaComparisonOperatorEnumHolder
   implements Streamable
{
    /**
     * Null until set by the constructor or by _read; writing while null fails in the helper's
     * write.
     */
    public ConditionCriteriaComparisonOperatorEnum value ;

    public ConditionCriteriaComparisonOperatorEnumHolder ()
    {
    }

    public ConditionCriteriaComparisonOperatorEnumHolder (ConditionCriteriaComparisonOperatorEnum initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        value = ConditionCriteriaComparisonOperatorEnumHelper.read(in);
    }

    public void _write (OutputStream out)
    {
        ConditionCriteriaComparisonOperatorEnumHelper.write(out,value);
    }

    public TypeCode _type ()
    {
        return ConditionCriteriaComparisonOperatorEnumHelper.type();
    }

}
