/*
 * Holds a ConditionDescriptor array in its value field for use as a CORBA out or inout argument.
 * Marshalling and the TypeCode are delegated to ConditionDescriptorArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConditionDescriptorArrayHolder
    implements Streamable
{

    public ConditionDescriptorArrayHolder()
    {
    }

    public ConditionDescriptorArrayHolder(ConditionDescriptor initial[])
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        // The array is replaced wholesale by the one read, not filled in place.
        value = ConditionDescriptorArrayHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        ConditionDescriptorArrayHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return ConditionDescriptorArrayHelper.type();
    }

    public ConditionDescriptor value[];
}
