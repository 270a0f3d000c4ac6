/*
 * Wraps one member display option in a mutable public value field so it can serve as a CORBA out
 * or inout parameter. _read, _write and _type each hand the work to MemberDisplayOptionEnumHelper,
 * so the wire format is defined only there.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberDisplayOptionEnumHolder implements Streamable
{
    public MemberDisplayOptionEnum value;

    public MemberDisplayOptionEnumHolder() {
    }

    public MemberDisplayOptionEnumHolder( MemberDisplayOptionEnum initialValue )
    {
        value = initialValue;
    }

    public void _read(InputStream is)
    {
        value = MemberDisplayOptionEnumHelper.read(is);
    }

    public void _write( OutputStream os )
    {
        MemberDisplayOptionEnumHelper.write(os, value);
    }

    public TypeCode _type()
    {
        return MemberDisplayOptionEnumHelper.type();
    }
}
