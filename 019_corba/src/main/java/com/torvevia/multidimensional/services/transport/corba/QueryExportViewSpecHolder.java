/*
 * Carries a QueryExportViewSpec for out and inout parameters. The ORB fills or sends the public
 * value field, and each Streamable method delegates to QueryExportViewSpecHelper, so the holder
 * and the helper share one way of marshalling and one TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryExportViewSpecHolder implements Streamable
{
    /**
     * Null until it is set or read; _write passes it to the helper as it is.
     */
    public QueryExportViewSpec value;

    public QueryExportViewSpecHolder()
    {
    }

    public QueryExportViewSpecHolder(QueryExportViewSpec initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream input)
    {
        value = QueryExportViewSpecHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        QueryExportViewSpecHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return QueryExportViewSpecHelper.type();
    }
}
