/*
 * Mutable Streamable wrapper around one RriDestination, used for CORBA out and inout parameters.
 * _read replaces value and _write sends it; both, like _type, delegate to RriDestinationHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RriDestinationHolder
	implements Streamable
{
	public RriDestination value;

	public RriDestinationHolder()
	{
	}
	public RriDestinationHolder (final RriDestination initial)
	{
		value = initial;
	}
	public void _read (final InputStream in)
	{
		value = RriDestinationHelper.read(in);
	}
	public void _write (final OutputStream _out)
	{
		RriDestinationHelper.write(_out,value);
	}
	public TypeCode _type()
	{
		return RriDestinationHelper.type();
	}
}
