/*
 * Streamable holder for an array of member descriptors, used where CORBA expects a holder, such as
 * an out parameter. Reading, writing and the type code are delegated to
 * MemberDescriptorArrayHelper, and _read replaces value with a newly decoded array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberDescriptorArrayHolder implements Streamable
{
    public MemberDescriptor[] value;
    public MemberDescriptorArrayHolder()
    {
    }
    public MemberDescriptorArrayHolder(MemberDescriptor[] initial)
    {
        value = initial;
    }
    public void _read(InputStream in)
    {
        value = MemberDescriptorArrayHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        MemberDescriptorArrayHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MemberDescriptorArrayHelper.type();
    }
}
