/*
 * Wraps one ParameterValueViewSpec in a mutable holder for CORBA out or inout arguments. _read
 * stores the value returned by ParameterValueViewSpecHelper.read. _write sends the current value
 * through ParameterValueViewSpecHelper.write. _type returns the helper's cached type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ParameterValueViewSpecHolder implements Streamable
{

    /**
     * Null after the no-argument constructor until _read or the caller assigns it.
     */
    public com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec value;

    public ParameterValueViewSpecHolder()
    {
    }

    public ParameterValueViewSpecHolder(com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec value)
    {
        this.value = value;
    }

    public void _read(InputStream istream)
    {
        value = com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.type();
    }

}
