/*
 * Adapts a list of range rules to and from a CORBA array. Each rule is converted one by one
 * through SelectRangeMembersRule_impl in both directions, and the list order is kept. The array is
 * rebuilt into a new services descriptor, which toString prints.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

import java.util.LinkedList;
import java.util.List;

/**
 * SelectRangeMembersDescriptor specifies one or more ranges of members to be added to or removed from the underlying set.
 */
public class SelectRangeMembersDescriptor_impl extends SelectRangeMembersDescriptor implements StreamableValue
{

	public SelectRangeMembersDescriptor_impl()
	{
		super();
	}

	public SelectRangeMembersDescriptor_impl(com.torvevia.multidimensional.services.SelectRangeMembersDescriptor srmd)
	{
		// The array is sized from the rule count. The counter i tracks the position in iteration
		// order, so an empty rule list gives a zero-length array.
		rules = new SelectRangeMembersRule_impl[srmd.getRules().size()];
		int i = 0;
		for (com.torvevia.multidimensional.services.SelectRangeMembersRule rule : srmd.getRules())
		{
			rules[i] = new SelectRangeMembersRule_impl(rule);
			i++;
		}
	}

	/**
	 * 
	 * @return SelectRangeMembersDescriptor
	 */
	public com.torvevia.multidimensional.services.SelectRangeMembersDescriptor getSelectRangeMembersDescriptor()
	{
		List<com.torvevia.multidimensional.services.SelectRangeMembersRule> mdasRules = new LinkedList<com.torvevia.multidimensional.services.SelectRangeMembersRule>();
		for (SelectRangeMembersRule rule : rules)
		{
			// The cast requires every array element to be a SelectRangeMembersRule_impl. Any other
			// SelectRangeMembersRule subtype would throw ClassCastException here.
			mdasRules.add(((SelectRangeMembersRule_impl) rule).getSelectRangeMembersRule());
		}

		return com.torvevia.multidimensional.services.SelectDescriptor.createSelectRange(mdasRules);
	}

	public String toString()
	{
		return getSelectRangeMembersDescriptor().toString(0);
	}

}
