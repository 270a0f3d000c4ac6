/*
 * Mutable wrapper around one SortByMemberAttribute for out or inout arguments; stream reads,
 * writes and the type code all delegate to SortByMemberAttributeHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SortByMemberAttributeHolder
	implements Streamable
{

	/**
	 * Null after the no-argument constructor until it is set or filled by _read.
	 */
	public SortByMemberAttribute value;

	public SortByMemberAttributeHolder()
	{
	}

	public SortByMemberAttributeHolder(SortByMemberAttribute initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = SortByMemberAttributeHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		SortByMemberAttributeHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return SortByMemberAttributeHelper.type();
	}
}
