/*
 * Streamable holder for the runtime exception, so it can pass where CORBA expects a holder, such
 * as an out parameter. _read replaces value with a newly decoded exception, and _write and _type
 * delegate to the helper, so the holder adds no encoding of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * The "exception" in the MDAS Transport interface. This represents a runtime exception
 * thrown on the server.
 */
public final class MdasTransportRuntimeExceptionHolder implements Streamable
{
    /**
     * Null until it is set by the constructor or by _read.
     */
    public MdasTransportRuntimeException value;
    public MdasTransportRuntimeExceptionHolder()
    {
    }
    public MdasTransportRuntimeExceptionHolder(MdasTransportRuntimeException initial)
    {
        value = initial;
    }
    public void _read(InputStream in)
    {
        value = MdasTransportRuntimeExceptionHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        MdasTransportRuntimeExceptionHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MdasTransportRuntimeExceptionHelper.type();
    }
}
