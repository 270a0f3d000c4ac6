/*
 * Mutable wrapper around one SliceAxisViewSpec so it can be passed as an out or inout argument;
 * reading, writing and its type code all delegate to SliceAxisViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SliceAxisViewSpecHolder
	implements Streamable
{

	/**
	 * Null after the no-argument constructor until it is set or read from a stream.
	 */
	public SliceAxisViewSpec value;

	public SliceAxisViewSpecHolder()
	{
	}

	public SliceAxisViewSpecHolder(SliceAxisViewSpec initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = SliceAxisViewSpecHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		SliceAxisViewSpecHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return SliceAxisViewSpecHelper.type();
	}
}
