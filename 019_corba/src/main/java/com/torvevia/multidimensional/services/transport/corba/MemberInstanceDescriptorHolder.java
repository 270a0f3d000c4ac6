/*
 * Wraps a single MemberInstanceDescriptor in a public value field for use as a CORBA out or inout
 * parameter. Marshalling goes through MemberInstanceDescriptorHelper, so the value is written as a
 * CORBA value type and needs CORBA 2.3 streams.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberInstanceDescriptorHolder implements Streamable
{
    public MemberInstanceDescriptor value;

    public MemberInstanceDescriptorHolder() {
    }

    public MemberInstanceDescriptorHolder( MemberInstanceDescriptor initialValue )
    {
        value = initialValue;
    }

    public void _read(InputStream is)
    {
        value = MemberInstanceDescriptorHelper.read(is);
    }

    public void _write( OutputStream os )
    {
        MemberInstanceDescriptorHelper.write(os, value);
    }

    public TypeCode _type()
    {
        return MemberInstanceDescriptorHelper.type();
    }
}
