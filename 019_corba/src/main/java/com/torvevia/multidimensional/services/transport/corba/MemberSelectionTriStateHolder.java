/*
 * Wraps a single MemberSelectionTriState in a public value field for use as a CORBA out or inout
 * parameter. Marshalling goes through MemberSelectionTriStateHelper, so the value is written as a
 * CORBA value type and needs CORBA 2.3 streams.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberSelectionTriStateHolder implements Streamable
{
    public MemberSelectionTriState value;

    public MemberSelectionTriStateHolder() {
    }

    public MemberSelectionTriStateHolder( MemberSelectionTriState initialValue )
    {
        value = initialValue;
    }

    public void _read(InputStream is)
    {
        value = MemberSelectionTriStateHelper.read(is);
    }

    public void _write( OutputStream os )
    {
        MemberSelectionTriStateHelper.write(os, value);
    }

    public TypeCode _type()
    {
        return MemberSelectionTriStateHelper.type();
    }
}
