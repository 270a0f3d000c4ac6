/*
 * Carries a GroupOperationEnum in a public mutable field as a Streamable, so it can serve as an
 * out or inout argument. _read, _write and _type all defer to GroupOperationEnumHelper, which
 * encodes the value as its int code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GroupOperationEnumHolder
    implements Streamable
{

    public GroupOperationEnum value;

    public GroupOperationEnumHolder()
    {
    }

    public GroupOperationEnumHolder(GroupOperationEnum initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = GroupOperationEnumHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        GroupOperationEnumHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return GroupOperationEnumHelper.type();
    }
}
