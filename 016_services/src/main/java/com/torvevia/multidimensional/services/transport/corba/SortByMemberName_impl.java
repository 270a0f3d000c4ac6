package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Specify the sort entry of name sort. This object is used to sort the members in a hierarchy by their names, in the order given by the
 * isAscending property.
 * 
 */
public class SortByMemberName_impl extends SortByMemberName implements StreamableValue
{

	public SortByMemberName_impl()
	{
		super();
	}

	public SortByMemberName_impl(
			com.torvevia.multidimensional.services.SortByMemberName sbmn)
	{
		// Only the hierarchy and direction are carried over; a name sort has no presentation or
		// attribute.
		hierarchyUniqueName = sbmn.getHierarchyUniqueName();
		isAscending = sbmn.isAscending();
	}

	/**
	 * @return SortByMemberName, MDAS adapted SortByMemberName
	 */
	public com.torvevia.multidimensional.services.SortByMemberName getSortByMemberName()
	{
		return new com.torvevia.multidimensional.services.SortByMemberName(hierarchyUniqueName, isAscending);
	}

	public String toString()
	{
		return getSortByMemberName().toString(0);
	}

}
