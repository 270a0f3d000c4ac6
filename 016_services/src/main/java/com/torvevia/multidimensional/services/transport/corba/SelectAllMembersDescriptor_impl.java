package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Used to specify that all the selectable members in the underlying set will be selected, or unselected when the unselect property is
 * set to 'true'. By default, unselect property is 'false'.
 */

public class SelectAllMembersDescriptor_impl extends SelectAllMembersDescriptor implements StreamableValue
{
	public SelectAllMembersDescriptor_impl()
	{
		super();
	}

	/**
	 * Only the unselect flag crosses the boundary; everything else comes from the default state of
	 * the generated base class.
	 */
	public SelectAllMembersDescriptor_impl(
			com.torvevia.multidimensional.services.SelectAllMembersDescriptor mdas)
	{
		unselect = mdas.isUnselect();
	}

	/**
	 * @return MDAS adapted SelectAllMembersDescriptor
	 */
	public com.torvevia.multidimensional.services.SelectAllMembersDescriptor getSelectAllMembersDescriptor()
	{
		// Uses the factory and then sets unselect, so the default set by createSelectAll is
		// overridden every time.
		com.torvevia.multidimensional.services.SelectAllMembersDescriptor mdas = com.torvevia.multidimensional.services.SelectDescriptor.createSelectAll();
		mdas.setUnselect(unselect);
		return mdas;
	}

	public String toString()
	{
		return getSelectAllMembersDescriptor().toString(0);
	}

}
