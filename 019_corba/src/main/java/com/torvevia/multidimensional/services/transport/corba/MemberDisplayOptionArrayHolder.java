/*
 * Streamable holder for an array of member display options, used where CORBA expects a holder,
 * such as an out parameter. Reading, writing and the type code go through
 * MemberDisplayOptionArrayHelper, and _read replaces value with the newly decoded array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MemberDisplayOptionArrayHolder implements Streamable
{
    public MemberDisplayOptionEnum[] value;
    public MemberDisplayOptionArrayHolder()
    {
    }
    public MemberDisplayOptionArrayHolder(MemberDisplayOptionEnum[] initial)
    {
        value = initial;
    }
    public void _read(InputStream in)
    {
        value = MemberDisplayOptionArrayHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        MemberDisplayOptionArrayHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MemberDisplayOptionArrayHelper.type();
    }
}
