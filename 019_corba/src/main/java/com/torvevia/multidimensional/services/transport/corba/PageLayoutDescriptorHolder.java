/*
 * Wraps one PageLayoutDescriptor in a mutable holder so it can be passed as a CORBA out or inout
 * argument. _read replaces value with the result of PageLayoutDescriptorHelper.read. _write
 * marshals the current value through PageLayoutDescriptorHelper.write. _type reports the helper's
 * cached type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PageLayoutDescriptorHolder implements Streamable
{

    /**
     * Stays null after the no-argument constructor until _read or the caller assigns it.
     */
    public com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor value;

    public PageLayoutDescriptorHolder()
    {
    }

    public PageLayoutDescriptorHolder(com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptor value)
    {
        this.value = value;
    }

    public void _read(InputStream istream)
    {
        value = com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.type();
    }

}
