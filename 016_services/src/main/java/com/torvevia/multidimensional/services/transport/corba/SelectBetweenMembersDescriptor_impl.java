package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Specifies a range of members between the start index and the end index, optionally ordered by a search term. The range is selected
 * when the isSelect property is true and unselected otherwise.
 */
public class SelectBetweenMembersDescriptor_impl extends SelectBetweenMembersDescriptor
		implements StreamableValue
{

	public SelectBetweenMembersDescriptor_impl()
	{
		super();
	}

	public SelectBetweenMembersDescriptor_impl(
			com.torvevia.multidimensional.services.SelectBetweenMembersDescriptor sbmd)
	{
		// A null ordering term becomes an empty string, since the CORBA value cannot carry null.
		startIndex = sbmd.getStartIndex();
		endIndex = sbmd.getEndIndex();
		isSelect = sbmd.isSelect();

		if (sbmd.getSearchTermForOrdering() != null)
		{
			searchTerm = sbmd.getSearchTermForOrdering();
		}
		else
		{
			searchTerm = "";
		}
	}

	/**
	 * @return SelectBetweenMembersDescriptor, MDAS adapted SelectBetweenMembersDescriptor
	 */
	public com.torvevia.multidimensional.services.SelectBetweenMembersDescriptor getSelectBetweenMembersDescriptor()
	{
		// An empty term is read as "no ordering" and picks the overload without a term. An empty
		// string set on purpose therefore comes back as no term.
		if (searchTerm != null && searchTerm.length() > 0)
		{
			return com.torvevia.multidimensional.services.SelectDescriptor.createSelectBetween(startIndex, endIndex, isSelect, searchTerm);
		}
		else
		{
			return com.torvevia.multidimensional.services.SelectDescriptor.createSelectBetween(startIndex, endIndex, isSelect);
		}
	}

	public String toString()
	{
		return getSelectBetweenMembersDescriptor().toString(0);
	}

}
