/*
 * Mutable Streamable wrapper around one QueryViewSpec, used for CORBA out and inout parameters. It
 * delegates reads, writes and the TypeCode to QueryViewSpecHelper, and _read overwrites value.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QueryViewSpecHolder
	implements Streamable
{
	public QueryViewSpec value;

	public QueryViewSpecHolder()
	{
	}
	public QueryViewSpecHolder (final QueryViewSpec initial)
	{
		value = initial;
	}
	public void _read (final InputStream in)
	{
		value = QueryViewSpecHelper.read(in);
	}
	public void _write (final OutputStream _out)
	{
		QueryViewSpecHelper.write(_out,value);
	}
	public TypeCode _type()
	{
		return QueryViewSpecHelper.type();
	}
}
