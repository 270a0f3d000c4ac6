/*
 * Wraps a QueryDrillOperatorEnum reference so it can be passed as a CORBA out or inout parameter.
 * Its stream and TypeCode methods each hand off to QueryDrillOperatorEnumHelper, which encodes the
 * enum as a ulong.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryDrillOperatorEnumHolder implements Streamable {
    public QueryDrillOperatorEnum value;

    public QueryDrillOperatorEnumHolder() {}

    public QueryDrillOperatorEnumHolder(final QueryDrillOperatorEnum initial) 
    {
	this.value = initial;
    }

    public void _read(final InputStream stream) 
    {
	this.value = QueryDrillOperatorEnumHelper.read(stream);
    }

    public void _write(final OutputStream ostream) 
    {
	// With no value set, this throws NullPointerException when the helper asks for the integer.
	QueryDrillOperatorEnumHelper.write(ostream, this.value);
    }

    public TypeCode _type() 
    {
        return QueryDrillOperatorEnumHelper.type();
    }

}
