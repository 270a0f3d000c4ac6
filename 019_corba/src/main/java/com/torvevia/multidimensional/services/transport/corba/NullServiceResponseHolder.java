/*
 * Streamable holder for NullServiceResponse, used for out and inout parameters; its stream and
 * TypeCode calls all go through NullServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NullServiceResponseHolder
        implements Streamable
{
    /**
     * Null until given to the constructor or replaced by _read with the value read from the
     * stream.
     */
    public com.torvevia.multidimensional.services.transport.corba.NullServiceResponse value = null;

    public NullServiceResponseHolder()
    {
    }

    public NullServiceResponseHolder( com.torvevia.multidimensional.services.transport.corba.NullServiceResponse initialValue )
    {
        value = initialValue;
    }

    public void _read( InputStream i )
    {
        // The helper throws BAD_PARAM here when the stream is not a 2.3 stream.
        value = NullServiceResponseHelper.read( i );
    }

    public void _write( OutputStream o )
    {
        NullServiceResponseHelper.write( o, value );
    }

    public TypeCode _type()
    {
        return NullServiceResponseHelper.type();
    }

}
