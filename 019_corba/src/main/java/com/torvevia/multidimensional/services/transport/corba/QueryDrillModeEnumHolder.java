/*
 * Holds a mutable QueryDrillModeEnum so it can travel as a CORBA out or inout parameter. Reading,
 * writing and the TypeCode all go through QueryDrillModeEnumHelper, which sends the enum as a
 * ulong.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryDrillModeEnumHolder implements Streamable {
    public QueryDrillModeEnum value;

    public QueryDrillModeEnumHolder() {}

    public QueryDrillModeEnumHolder(final QueryDrillModeEnum initial) 
    {
	this.value = initial;
    }

    public void _read(final InputStream stream) 
    {
	this.value = QueryDrillModeEnumHelper.read(stream);
    }

    public void _write(final OutputStream ostream) 
    {
	// A holder whose value is still null fails here with NullPointerException.
	QueryDrillModeEnumHelper.write(ostream, this.value);
    }

    public TypeCode _type() 
    {
        return QueryDrillModeEnumHelper.type();
    }

}
