/*
 * Abstract value type that carries a rectangular subset of a result grid as four int indexes: row
 * start and end, then column start and end. It marshals these fields itself through _read and
 * _write.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class QuerySubsetDescriptor
	implements StreamableValue
{
	protected int rowStartIndex;
	protected int rowEndIndex;
	protected int columnStartIndex;
	protected int columnEndIndex;
	/**
	 * Holds only this type's own repository ID, which _truncatable_ids returns whenever the value
	 * is marshalled.
	 */
	private static java.lang.String[] _OB_truncatableIds_ = new java.lang.String[]
	{
		QuerySubsetDescriptorHelper.id()
	};
	public String[] _truncatable_ids() 
	{
		return _OB_truncatableIds_;
	}
	public void _read(final InputStream _istream)
	{
		// The field order here must match _write and the member order in
		// QuerySubsetDescriptorHelper.type(). Each read_long consumes one 32-bit IDL long.
		rowStartIndex = _istream.read_long();
		rowEndIndex = _istream.read_long();
		columnStartIndex = _istream.read_long();
		columnEndIndex = _istream.read_long();
	}	
	public void _write(final OutputStream _ostream)
	{
		_ostream.write_long(rowStartIndex);
		_ostream.write_long(rowEndIndex);
		_ostream.write_long(columnStartIndex);
		_ostream.write_long(columnEndIndex);
	}
	public TypeCode _type()
	{
		return QuerySubsetDescriptorHelper.type();
	}
}
