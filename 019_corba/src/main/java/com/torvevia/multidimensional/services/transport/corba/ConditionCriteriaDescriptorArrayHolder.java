/*
 * Holds an array of ConditionCriteriaDescriptor so it can be passed as a CORBA out or inout
 * parameter. _read, _write and _type delegate to ConditionCriteriaDescriptorArrayHelper, and _read
 * replaces the array reference rather than filling the old array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionCriteriaDescriptorArrayHolder
   implements Streamable
{
    /**
     * Null until set by the constructor or by _read; _write passes it to the helper as is.
     */
    public ConditionCriteriaDescriptor value[] ;

    public ConditionCriteriaDescriptorArrayHolder ()
    {
    }

    public ConditionCriteriaDescriptorArrayHolder (ConditionCriteriaDescriptor[] initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        value = ConditionCriteriaDescriptorArrayHelper.read(in);
    }

    public void _write (OutputStream out)
    {
        ConditionCriteriaDescriptorArrayHelper.write(out,value);
    }

    public TypeCode _type ()
    {
        return ConditionCriteriaDescriptorArrayHelper.type();
    }
}
