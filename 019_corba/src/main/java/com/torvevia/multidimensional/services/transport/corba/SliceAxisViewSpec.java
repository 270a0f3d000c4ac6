/*
 * Streamable CORBA value type holding a 32-bit member-count limit and a key-value container. It
 * writes these two fields to a stream and reads them back in the same order, and
 * SliceAxisViewSpecHelper supplies its type code and repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SliceAxisViewSpec
	implements StreamableValue, QueryViewSpec
{

	public SliceAxisViewSpec()
	{
	}

	public String[] _truncatable_ids()
	{
		return truncatableIds;
	}

	/**
	 * Fields are read in the order _write emits them and the helper's type code lists them: the
	 * int first, then the container.
	 */
	public void _read(InputStream in)
	{
		// A CORBA long is 32 bits, which matches the Java int field.
		maxActiveMembersReturn = in.read_long();
		hierarchyMemberDisplayTypeMap = KeyValueContainerHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		out.write_long(maxActiveMembersReturn);
		KeyValueContainerHelper.write(out, hierarchyMemberDisplayTypeMap);
	}

	public TypeCode _type()
	{
		return SliceAxisViewSpecHelper.type();
	}

	protected int maxActiveMembersReturn;
	protected KeyValueContainer hierarchyMemberDisplayTypeMap;
	/**
	 * Holds just this type's own repository id, as returned by _truncatable_ids.
	 */
	private static String truncatableIds[] = {
		SliceAxisViewSpecHelper.id()
	};

}
