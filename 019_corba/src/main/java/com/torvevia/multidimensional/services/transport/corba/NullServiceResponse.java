/*
 * Abstract value type holding one wide string, reason, which it marshals itself through
 * StreamableValue. It is described by NullServiceResponseHelper's TypeCode and is also a
 * ServiceResponse.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class NullServiceResponse
        implements StreamableValue,
        com.torvevia.multidimensional.services.transport.corba.ServiceResponse
{
    protected String reason;

    /**
     * Holds only this type's own repository id.
     */
    private static String[] _truncatable_ids = { com.torvevia.multidimensional.services.transport.corba.NullServiceResponseHelper.id() };

    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    public void _read( InputStream istream )
    {
        // _read must consume exactly what _write produced, here the single reason string.
        reason = istream.read_wstring();
    }

    public void _write( OutputStream ostream )
    {
        ostream.write_wstring( reason );
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.NullServiceResponseHelper.type();
    }

} // class NullServiceResponse
