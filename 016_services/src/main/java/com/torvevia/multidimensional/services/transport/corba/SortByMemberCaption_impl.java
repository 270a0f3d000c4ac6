/*
 * Adapts a sort-by-caption entry, which has only a hierarchy unique name and a direction. The copy
 * constructor reads both values from the services object, and getSortByMemberCaption builds a new
 * one from them, which toString prints.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * @see SortByMemberCaption
 */

public class SortByMemberCaption_impl extends SortByMemberCaption
		implements StreamableValue
{

	public SortByMemberCaption_impl()
	{
		super();
	}

	public SortByMemberCaption_impl(
			com.torvevia.multidimensional.services.SortByMemberCaption sbmc)
	{
		hierarchyUniqueName = sbmc.getHierarchyUniqueName();
		isAscending = sbmc.isAscending();
	}

	/**
	 * @return SortByMemberCaption, MDAS adapted SortByMemberCaption
	 */
	public com.torvevia.multidimensional.services.SortByMemberCaption getSortByMemberCaption()
	{
		return new com.torvevia.multidimensional.services.SortByMemberCaption(hierarchyUniqueName, isAscending);
	}

	public String toString()
	{
		return getSortByMemberCaption().toString(0);
	}

}
