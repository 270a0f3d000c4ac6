/*
 * Keeps a mutable QueryDrillTypeEnum reference for use as a CORBA out or inout parameter. All
 * three Streamable methods delegate to QueryDrillTypeEnumHelper, which marshals the enum as its
 * ulong integer.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryDrillTypeEnumHolder implements Streamable {
    public QueryDrillTypeEnum value;

    public QueryDrillTypeEnumHolder() {}

    public QueryDrillTypeEnumHolder(final QueryDrillTypeEnum initial) 
    {
	this.value = initial;
    }

    public void _read(final InputStream stream) 
    {
	this.value = QueryDrillTypeEnumHelper.read(stream);
    }

    public void _write(final OutputStream ostream) 
    {
	// An unset holder fails here with NullPointerException, since the helper reads the value's
	// integer.
	QueryDrillTypeEnumHelper.write(ostream, this.value);
    }

    public TypeCode _type() 
    {
        return QueryDrillTypeEnumHelper.type();
    }

}
