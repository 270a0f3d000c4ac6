/*
 * Carries a ServiceResponse through CORBA out and inout parameters, leaving both stream directions
 * and the type code to ServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ServiceResponseHolder
    implements Streamable 
{
    //	instance variable
    public ServiceResponse value;

    //	constructors
    public ServiceResponseHolder()
    {
    }

    public ServiceResponseHolder( ServiceResponse initial )
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Fails with BAD_PARAM unless the stream is a CORBA 2.3 input stream, as the helper
        // requires.
        value = ServiceResponseHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        // The same CORBA 2.3 requirement holds for the output stream.
        ServiceResponseHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ServiceResponseHelper.type();
    }

}
