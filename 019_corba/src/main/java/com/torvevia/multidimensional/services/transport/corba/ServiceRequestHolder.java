/*
 * Carries a ServiceRequest through CORBA out and inout parameters, leaving both stream directions
 * and the type code to ServiceRequestHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ServiceRequestHolder
    implements Streamable 
{
    //	instance variable
    public ServiceRequest value;

    //	constructors
    public ServiceRequestHolder()
    {
    }

    public ServiceRequestHolder( ServiceRequest initial )
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Fails with BAD_PARAM unless the stream is a CORBA 2.3 input stream, as the helper
        // requires.
        value = ServiceRequestHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        // The same CORBA 2.3 requirement holds for the output stream.
        ServiceRequestHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ServiceRequestHelper.type();
    }

}
