/*
 * Wraps one ConditionCriteriaDescriptor in a mutable value field so it can be passed as a CORBA
 * out or inout argument. _read, _write and _type all delegate to
 * ConditionCriteriaDescriptorHelper, so streams are checked the same way.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionCriteriaDescriptorHolder
    implements Streamable
{

    public ConditionCriteriaDescriptorHolder()
    {
    }

    public ConditionCriteriaDescriptorHolder(ConditionCriteriaDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        // Replaces value with what the stream yields; the previous reference is dropped.
        value = ConditionCriteriaDescriptorHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        ConditionCriteriaDescriptorHelper.write(ostream, value);
    }

    public TypeCode _type()
    {
        return ConditionCriteriaDescriptorHelper.type();
    }

    public ConditionCriteriaDescriptor value;
}
