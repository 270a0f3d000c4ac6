/*
 * Extends RriResult with one wide-string URL, marshalled after the inherited status in both
 * directions; the field order must match RriUrlResultHelper.type so stream contents and type code
 * agree.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class RriUrlResult extends RriResult
{
    // IDL:com/torvevia/multidimensional/services/transport/corba/RriUrlResult:1.0
    protected String url;

    // tag0, tag1, ..., tagN = supported truncatable ids

    private static String[] __truncatable_ids = {
        RriUrlResultHelper.id()
    };

    public String[] _truncatable_ids()
    {
        return __truncatable_ids;
    }

    public void _read(InputStream istream)
    {
        // The base status comes first on the wire, so reading the URL before it would decode the
        // wrong bytes.
        super._read(istream);
        url = istream.read_wstring();
    }

    public void _write(OutputStream ostream)
    {
        super._write(ostream);
        ostream.write_wstring(url);
    }

    public TypeCode _type()
    {
        return RriUrlResultHelper.type();
    }
}
