/*
 * Adapts a single-member select or unselect between the services SelectMember and its CORBA form.
 * The constructor stores one identifier string plus a flag that tells how to read it.
 * getSelectMember rebuilds the services object from those two values, and toString prints the
 * result.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.SelectMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * SelectMemberDescriptor specifies a member to be added to the underlying set or removed from the underlying set.
 */
public class SelectMemberDescriptor_impl extends SelectMemberDescriptor implements StreamableValue
{
	public SelectMemberDescriptor_impl()
	{
		super();
	}

	public SelectMemberDescriptor_impl(SelectMember mdas)
	{
		unselect = mdas.isUnselect();
		identifyByInputString = mdas.isIdentifyByInputString();
		// A single field holds either the input string or the member unique name. For example,
		// with the flag false, identifier becomes the unique name.
		identifier = mdas.isIdentifyByInputString() ? mdas.getInputString() : mdas.getMemberUniqueName();
	}

	/**
	 * 
	 * @return SelectMember
	 */
	public SelectMember getSelectMember()
	{
		SelectMember mdas = SelectMember.createSelectMember(identifier);
		mdas.setUnselect(unselect);
		if (identifyByInputString)
		{
			// When the member was identified by input string, the same identifier is also set as
			// the input string, which restores both values read by the constructor.
			mdas.setInputString(identifier);
		}

		return mdas;
	}

	public String toString()
	{
		return getSelectMember().toString(0);
	}

}
