/*
 * Extends the RriResult valuetype with three wide strings naming a cube, a query and a result id,
 * and marshals them after the inherited status. _read and _write run the superclass step first,
 * then the three strings in the same fixed order that RriQueryResultHelper.type lists them, so
 * both directions and the type code must change together.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class RriQueryResult extends RriResult
{
    // IDL:com/torvevia/multidimensional/services/transport/corba/RriQueryResult:1.0
    protected String cubeName;

    // IDL:com/torvevia/multidimensional/services/transport/corba/RriQueryResult:1.0
    protected String queryName;

    // IDL:com/torvevia/multidimensional/services/transport/corba/RriQueryResult:1.0
    protected String rriResultId;

    // tag0, tag1, ..., tagN = supported truncatable ids

    private static String[] __truncatable_ids = {
        RriQueryResultHelper.id()
    };

    public String[] _truncatable_ids()
    {
        return __truncatable_ids;
    }

    public void _read(InputStream istream)
    {
        // Reading the base status first mirrors _write; swapping the order would misalign every
        // later field.
        super._read(istream);
        cubeName = istream.read_wstring();
        queryName = istream.read_wstring();
        rriResultId = istream.read_wstring();
    }

    public void _write(OutputStream ostream)
    {
        super._write(ostream);
        ostream.write_wstring(cubeName);
        ostream.write_wstring(queryName);
        ostream.write_wstring(rriResultId);
    }

    public TypeCode _type()
    {
        return RriQueryResultHelper.type();
    }
}
