package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;

import java.util.List;

/**
 * A logical tuple of members defining the cell(s) to be returned.
 * 
 */
public interface Tuple
{
	/**
	 * Adds a member to this tuple. If a member with the hierarchy of
	 * {@code member} has already been added, it will be overwritten.
	 */
	public void addMember(Member member);

	/**
	 * Removes by member; the overload below removes whatever member is held for a hierarchy.
	 */
	public void removeMember(Member member);

	/**
	 * Since a tuple holds at most one member per hierarchy, this clears that hierarchy's slot.
	 */
	public void removeMember(Hierarchy hierarchy);

	public List<Member> getMembers();

	/**
	 * Dynamic calculations and sub-totals are attached to the tuple alongside its members.
	 */
	public void addDynamicCalculation(DynamicCalculation dynamicCalculation);

	public void addSubTotal(SubTotal subTotal);

}
