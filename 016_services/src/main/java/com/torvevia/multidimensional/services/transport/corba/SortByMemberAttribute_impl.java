/*
 * Adapts a sort-by-member-attribute entry. It copies the hierarchy unique name, the sort
 * direction, the attribute name and a presentation option. The presentation is converted by
 * MemberDisplayOptionEnumConversionUtil on the way in and converted back on the way out.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * @see SortByMemberCaption_impl
 */
public class SortByMemberAttribute_impl extends SortByMemberAttribute
		implements StreamableValue
{
	public SortByMemberAttribute_impl()
	{
		super();
	}

	public SortByMemberAttribute_impl(
			com.torvevia.multidimensional.services.SortByMemberAttribute sbma)
	{
		hierarchyUniqueName = sbma.getHierarchyUniqueName();
		isAscending = sbma.isAscending();
		attributeName = sbma.getAttribute();
		// The presentation option is stored as its CORBA enum form, so it must be converted again
		// when the services object is rebuilt.
		presentation = MemberDisplayOptionEnumConversionUtil.convertMdasDisplayOptionToCorba(sbma.getPresentation());
	}

	/**
	 * @return SortByMemberAttribute, MDAS adapted SortByMemberAttribute
	 */
	public com.torvevia.multidimensional.services.SortByMemberAttribute getSortByMemberAttribute()
	{
		// The argument order is hierarchy, direction, attribute, presentation, which matches the
		// fields read in the copy constructor.
		return new com.torvevia.multidimensional.services.SortByMemberAttribute(hierarchyUniqueName,
				isAscending, 
				attributeName, 
				MemberDisplayOptionEnumConversionUtil.convertCorbaDisplayOptionToMdas(presentation));
	}

	public String toString()
	{
		return getSortByMemberAttribute().toString(0);
	}

}
