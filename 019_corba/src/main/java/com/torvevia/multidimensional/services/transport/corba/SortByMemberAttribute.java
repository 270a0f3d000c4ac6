/*
 * Streamable CORBA value type describing a sort by a member attribute within a hierarchy, with a
 * sort direction and a display option. It writes its four fields to a stream and reads them back
 * in the same order. SortByMemberAttributeHelper supplies its type code and repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SortByMemberAttribute
	implements StreamableValue, SortByMember
{

	public SortByMemberAttribute()
	{
	}

	public String[] _truncatable_ids()
	{
		return truncatableIds;
	}

	/**
	 * This order must stay in step with _write and with the helper's member list: wide string,
	 * boolean, wide string, enum.
	 */
	public void _read(InputStream in)
	{
		hierarchyUniqueName = in.read_wstring();
		isAscending = in.read_boolean();
		attributeName = in.read_wstring();
		// The display option enum is unmarshalled by its own helper.
		presentation = MemberDisplayOptionEnumHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		out.write_wstring(hierarchyUniqueName);
		out.write_boolean(isAscending);
		out.write_wstring(attributeName);
		MemberDisplayOptionEnumHelper.write(out, presentation);
	}

	public TypeCode _type()
	{
		return SortByMemberAttributeHelper.type();
	}

	protected String hierarchyUniqueName;
	protected boolean isAscending;
	protected String attributeName;
	protected MemberDisplayOptionEnum presentation;
	/**
	 * Holds just this type's own repository id, as returned by _truncatable_ids.
	 */
	private static String truncatableIds[] = {
		SortByMemberAttributeHelper.id()
	};

}
