/*
 * Wraps one BrowseMembersDescriptor in a public field so that it can be passed where CORBA expects
 * a Streamable, such as an out or inout argument. It hands reading, writing and the type code to
 * BrowseMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BrowseMembersDescriptorHolder
        implements Streamable
{
    /**
     * The no-argument constructor leaves this null. It stays null until _read replaces it or a
     * caller assigns it.
     */
    public BrowseMembersDescriptor value;

    public BrowseMembersDescriptorHolder()
    {
    }

    public BrowseMembersDescriptorHolder(BrowseMembersDescriptor initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = BrowseMembersDescriptorHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        BrowseMembersDescriptorHelper.write(out,value);
    }

    public TypeCode _type()
    {
        return BrowseMembersDescriptorHelper.type();
    }

}
