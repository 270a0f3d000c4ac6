/*
 * Adapts a sort-by-presentation entry. It copies the hierarchy unique name, the direction and a
 * display option, and the option is converted through MemberDisplayOptionEnumConversionUtil in
 * both directions. getSortByMemberPresentation builds a new services object, and toString prints
 * it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public class SortByMemberPresentation_impl extends SortByMemberPresentation implements StreamableValue
	{

	public SortByMemberPresentation_impl()
	{
		super();
	}

	public SortByMemberPresentation_impl(com.torvevia.multidimensional.services.SortByMemberPresentation sbmp)
	{
		hierarchyUniqueName = sbmp.getHierarchyUniqueName();
		isAscending = sbmp.isAscending();
		// The services display option is stored as its CORBA enum. The reverse conversion happens
		// in getSortByMemberPresentation.
		presentation = MemberDisplayOptionEnumConversionUtil.convertMdasDisplayOptionToCorba(sbmp.getPresentation());
		
	}

	/**
	 * @return SortByMemberPresentation MDAS adapted
	 */
	public com.torvevia.multidimensional.services.SortByMemberPresentation getSortByMemberPresentation()
	{
		return new com.torvevia.multidimensional.services.SortByMemberPresentation(hierarchyUniqueName, isAscending, MemberDisplayOptionEnumConversionUtil.convertCorbaDisplayOptionToMdas(presentation));
	}

	public String toString()
	{
		return getSortByMemberPresentation().toString(0);
	}

}
