/*
 * A CORBA value type holding a start index, an end index, a selection flag and a search term,
 * usable as a SelectDescriptor. _read and _write move the four fields in one fixed order: long,
 * long, boolean, wide string. That order must match the member list in
 * SelectBetweenMembersDescriptorHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SelectBetweenMembersDescriptor implements StreamableValue, com.torvevia.multidimensional.services.transport.corba.SelectDescriptor
{
	protected int startIndex;
	protected int endIndex;
	protected boolean isSelect;
	protected String searchTerm;

	/**
	 * Lists only this type's repository id.
	 */
	private static String[] __truncatable_ids = 
	{
		SelectBetweenMembersDescriptorHelper.id()
	};

	public String[] _truncatable_ids()
	{
		return SelectBetweenMembersDescriptor.__truncatable_ids;
	}

	public void _read(InputStream istream)
	{
		// An IDL long is 32 bits, so a Java int carries these indexes without loss.
		this.startIndex = istream.read_long();
		this.endIndex = istream.read_long();
		this.isSelect = istream.read_boolean();
		this.searchTerm = istream.read_wstring();
	}

	public void _write(OutputStream ostream)
	{
		ostream.write_long(this.startIndex);
		ostream.write_long(this.endIndex);
		ostream.write_boolean(this.isSelect);
		ostream.write_wstring(this.searchTerm);
	}

	public TypeCode _type()
	{
		return SelectBetweenMembersDescriptorHelper.type();
	}
}
