/*
 * Abstract value type that holds an id and a label as wide strings, marshalled by _read and _write
 * in that order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class RriDestination
	implements StreamableValue
{
	protected String id;
	protected String label;
	/**
	 * Holds only this type's own repository ID, which _truncatable_ids returns.
	 */
	private static java.lang.String[] _OB_truncatableIds_ = new java.lang.String[]
	{
		RriDestinationHelper.id()
	};
	public String[] _truncatable_ids() 
	{
		return _OB_truncatableIds_;
	}
	public void _read(final InputStream _istream)
	{
		// The read order must match _write and the member order in RriDestinationHelper.type().
		id = _istream.read_wstring();
		label = _istream.read_wstring();
	}	
	public void _write(final OutputStream _ostream)
	{
		_ostream.write_wstring(id);
		_ostream.write_wstring(label);
	}
	public TypeCode _type()
	{
		return RriDestinationHelper.type();
	}
}
