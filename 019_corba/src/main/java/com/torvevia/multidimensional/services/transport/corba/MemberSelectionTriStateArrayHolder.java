/*
 * Holds an array of member selection states in a public field so the array can be passed as a
 * CORBA out or inout parameter. Reading, writing and the TypeCode are all delegated to
 * MemberSelectionTriStateArrayHelper, and _read replaces the array reference with the one that
 * helper returns.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberSelectionTriStateArrayHolder implements Streamable
{
    public MemberSelectionTriState value[];

    public MemberSelectionTriStateArrayHolder() {
    }

    public MemberSelectionTriStateArrayHolder( MemberSelectionTriState[] initialValue )
    {
        this.value = initialValue;
    }

    public void _read(InputStream is)
    {
        value = MemberSelectionTriStateArrayHelper.read(is);
    }

    public void _write( OutputStream os )
    {
        MemberSelectionTriStateArrayHelper.write( os, this.value);
    }

    public TypeCode _type()
    {
        return MemberSelectionTriStateArrayHelper.type();
    }
}
