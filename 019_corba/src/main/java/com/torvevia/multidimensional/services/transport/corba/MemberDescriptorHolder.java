/*
 * Streamable holder for one member descriptor, used where CORBA expects a holder, such as an out
 * parameter. Each operation delegates to MemberDescriptorHelper, so reading and writing need CORBA
 * 2.3 streams, and _read replaces value with the decoded object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * A member reference.
 */
public final class MemberDescriptorHolder implements Streamable
{
    public MemberDescriptor value;
    public MemberDescriptorHolder()
    {
    }
    public MemberDescriptorHolder(MemberDescriptor initial)
    {
        value = initial;
    }
    public void _read(InputStream in)
    {
        value = MemberDescriptorHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        MemberDescriptorHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MemberDescriptorHelper.type();
    }
}
