/*
 * Mutable Streamable wrapper around one QuerySubsetDescriptor, used for CORBA out and inout
 * parameters. _read replaces value with a freshly read descriptor and _write sends the current
 * one; both delegate to QuerySubsetDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class QuerySubsetDescriptorHolder
	implements Streamable
{
	public QuerySubsetDescriptor value;

	public QuerySubsetDescriptorHolder()
	{
	}
	public QuerySubsetDescriptorHolder (final QuerySubsetDescriptor initial)
	{
		value = initial;
	}
	public void _read (final InputStream in)
	{
		value = QuerySubsetDescriptorHelper.read(in);
	}
	public void _write (final OutputStream _out)
	{
		QuerySubsetDescriptorHelper.write(_out,value);
	}
	public TypeCode _type()
	{
		return QuerySubsetDescriptorHelper.type();
	}
}
