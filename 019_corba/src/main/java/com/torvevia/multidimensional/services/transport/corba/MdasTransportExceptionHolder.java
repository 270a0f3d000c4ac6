package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * The "exception" in the MDAS Transport interface. This represents an exception
 * that was thrown on the server's side. To get the details on the exception,
 * the client can de-serialize the serializedException field.
 */
public final class MdasTransportExceptionHolder implements Streamable
{
    /**
     * Holds the exception for out and inout parameters; it is null until it is set or read.
     */
    public MdasTransportException value;
    public MdasTransportExceptionHolder()
    {
    }
    public MdasTransportExceptionHolder(MdasTransportException initial)
    {
        value = initial;
    }
    /**
     * Replaces value with a new exception decoded from the stream; read() throws MARSHAL if the id
     * on the stream does not match.
     */
    public void _read(InputStream in)
    {
        value = MdasTransportExceptionHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        // Writes whatever value holds; write() dereferences it, so a null value fails.
        MdasTransportExceptionHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MdasTransportExceptionHelper.type();
    }
}
