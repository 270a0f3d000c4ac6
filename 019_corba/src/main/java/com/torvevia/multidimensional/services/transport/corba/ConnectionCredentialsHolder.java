/*
 * Wraps one ConnectionCredentials in a public value field for CORBA out and inout arguments.
 * Marshalling and the TypeCode are delegated to ConnectionCredentialsHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConnectionCredentialsHolder
    implements Streamable
{

    public ConnectionCredentialsHolder()
    {
    }

    public ConnectionCredentialsHolder(ConnectionCredentials initial)
    {
        value = initial;
    }

    public void _read(InputStream istream)
    {
        // Replaces value with the unmarshalled credentials, and throws BAD_PARAM for a non-2.3
        // stream.
        value = ConnectionCredentialsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        ConnectionCredentialsHelper.write(ostream, value);
    }

    public TypeCode _type()
    {
        return ConnectionCredentialsHelper.type();
    }

    public ConnectionCredentials value;
}
