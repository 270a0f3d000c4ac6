/*
 * Carries a Session reference through CORBA out and inout parameters, using SessionHelper for
 * marshaling and the type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SessionHolder
    implements Streamable 
{
    //	instance variable
    public Session value;

    //	constructors
    public SessionHolder()
    {
    }

    public SessionHolder(Session initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        // Reading may yield null for a nil reference, or a fresh stub when the decoded object is
        // not already a Session.
        value = SessionHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        SessionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SessionHelper.type();
    }

}
