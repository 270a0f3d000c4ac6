/*
 * Wraps a ComponentViewSpec in a mutable holder so it can travel as a CORBA out or inout
 * parameter. _read, _write and _type all delegate to ComponentViewSpecHelper, so they share its
 * CORBA 2.3 stream requirement.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ComponentViewSpecHolder
   implements Streamable
{
    /**
     * Null until set by the constructor or by _read.
     */
    public ComponentViewSpec value ;

    public ComponentViewSpecHolder ()
    {
    }

    public ComponentViewSpecHolder (ComponentViewSpec initial)
    {
        value = initial;
    }

    public void _read (InputStream in)
    {
        value = ComponentViewSpecHelper.read(in);
    }

    public void _write (OutputStream out)
    {
        ComponentViewSpecHelper.write(out,value);
    }

    public TypeCode _type ()
    {
        return ComponentViewSpecHelper.type();
    }
}
