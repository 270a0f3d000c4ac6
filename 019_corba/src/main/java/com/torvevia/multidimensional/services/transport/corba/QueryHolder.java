/*
 * Carries a Query reference for out and inout parameters. The value field is read and written
 * through QueryHelper, so a nil reference reads back as null and a non-Query reference comes back
 * wrapped in a stub.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryHolder implements Streamable
{
    public Query value;

    public QueryHolder()
    {
    }

    public QueryHolder(Query initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream input)
    {
        value = QueryHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        QueryHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return QueryHelper.type();
    }
}
