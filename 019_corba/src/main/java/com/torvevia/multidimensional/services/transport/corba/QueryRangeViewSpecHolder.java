/*
 * Wraps one QueryRangeViewSpec in a mutable holder so it can be passed where CORBA expects a
 * Streamable, such as an out or inout parameter. Reading, writing and the TypeCode are all
 * delegated to QueryRangeViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryRangeViewSpecHolder
	implements Streamable
{
	public QueryRangeViewSpec value;

	public QueryRangeViewSpecHolder()
	{
	}
	public QueryRangeViewSpecHolder (final QueryRangeViewSpec initial)
	{
		value = initial;
	}
	public void _read (final InputStream in)
	{
		value = QueryRangeViewSpecHelper.read(in);
	}
	public void _write (final OutputStream _out)
	{
		QueryRangeViewSpecHelper.write(_out,value);
	}
	public TypeCode _type()
	{
		return QueryRangeViewSpecHelper.type();
	}
}
