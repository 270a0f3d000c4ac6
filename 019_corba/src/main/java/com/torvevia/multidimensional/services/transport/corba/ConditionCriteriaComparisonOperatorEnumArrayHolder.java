/*
 * Holds an array of ConditionCriteriaComparisonOperatorEnum so it can be passed as a CORBA out or
 * inout parameter. Reading, writing and the TypeCode are all delegated to
 * ConditionCriteriaComparisonOperatorEnumArrayHelper, and _read replaces the array reference
 * rather than filling the existing array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionCriteriaComparisonOperatorEnumArrayHolder
   implements Streamable
{
    /**
     * Null until set by the constructor or by _read; _write hands it to the helper unchanged.
     */
    public ConditionCriteriaComparisonOperatorEnum value[] ;

    public ConditionCriteriaComparisonOperatorEnumArrayHolder ()
    {
    }

    public ConditionCriteriaComparisonOperatorEnumArrayHolder (ConditionCriteriaComparisonOperatorEnum[] initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        value = ConditionCriteriaComparisonOperatorEnumArrayHelper.read(in);
    }

    public void _write (OutputStream out)
    {
        ConditionCriteriaComparisonOperatorEnumArrayHelper.write(out,value);
    }

    public TypeCode _type ()
    {
        return ConditionCriteriaComparisonOperatorEnumArrayHelper.type();
    }
}
