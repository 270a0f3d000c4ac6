/*
 * Mutable Streamable wrapper around an array of RriDestination, used to pass the array as a CORBA
 * out or inout parameter. Reading, writing and the TypeCode come from RriDestinationArrayHelper.
 * _read replaces the array reference rather than filling the existing array.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriDestinationArrayHolder
	implements Streamable
{
	public RriDestination value[];

	public RriDestinationArrayHolder()
	{
	}
	public RriDestinationArrayHolder (final RriDestination[] initial)
	{
		value = initial;
	}
	public void _read (final InputStream in)
	{
		value = RriDestinationArrayHelper.read(in);
	}
	public void _write (final OutputStream _out)
	{
		RriDestinationArrayHelper.write(_out,value);
	}
	public TypeCode _type()
	{
		return RriDestinationArrayHelper.type();
	}
}
