/*
 * Carries a QueryProperties value for out and inout parameters. _read replaces the public value
 * field with whatever QueryPropertiesHelper unmarshals, and _write and _type delegate to the same
 * helper, so a stream without CORBA 2.3 support fails with BAD_PARAM.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryPropertiesHolder implements Streamable
{
    public QueryProperties value;

    public QueryPropertiesHolder()
    {
    }

    public QueryPropertiesHolder(QueryProperties initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream input)
    {
        value = QueryPropertiesHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        QueryPropertiesHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return QueryPropertiesHelper.type();
    }
}
