/*
 * Abstract value type that names an axis, a tuple index on that axis and a destination name,
 * marshalled in that order by _read and _write.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class RriOperationDescriptor
	implements StreamableValue
{
	protected AxisType axis;
	protected int tupleIndex;
	protected String rriDestinationName;
	/**
	 * Holds only this type's own repository ID, which _truncatable_ids returns.
	 */
	private static java.lang.String[] _OB_truncatableIds_ = new java.lang.String[]
	{
		RriOperationDescriptorHelper.id()
	};
	public String[] _truncatable_ids() 
	{
		return _OB_truncatableIds_;
	}
	public void _read(final InputStream _istream)
	{
		// The axis is read through AxisTypeHelper before the long and the wide string. This order
		// must match _write and the member order in RriOperationDescriptorHelper.type().
		axis = AxisTypeHelper.read(_istream);
		tupleIndex = _istream.read_long();
		rriDestinationName = _istream.read_wstring();
	}	
	public void _write(final OutputStream _ostream)
	{
		AxisTypeHelper.write(_ostream,axis);
		_ostream.write_long(tupleIndex);
		_ostream.write_wstring(rriDestinationName);
	}
	public TypeCode _type()
	{
		return RriOperationDescriptorHelper.type();
	}
}
