/*
 * Adapts a slice axis view spec. It carries the cap on active members returned and a per-hierarchy
 * member display type map, which is converted through KeyValueContainerMemberDisplayTypeMapAdapter
 * in both directions. getViewSpec builds a new services view spec from both fields, and toString
 * prints it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.Map;

public class SliceAxisViewSpec_impl extends SliceAxisViewSpec
{
	public SliceAxisViewSpec_impl()
	{
		super();
		// Without a source view spec, the limit on active members returned takes the services
		// view spec's default.
		maxActiveMembersReturn = com.torvevia.multidimensional.services.viewspec.SliceAxisViewSpec.DEFAULT_MAX_ACTIVE_MEMBERS_RETURN;
	}

	public SliceAxisViewSpec_impl(
			com.torvevia.multidimensional.services.viewspec.SliceAxisViewSpec vs)
	{
		maxActiveMembersReturn = vs.getMaxActiveMembersReturn();
		// The services map is marshalled into the KeyValueContainer form that the CORBA field
		// holds.
		hierarchyMemberDisplayTypeMap = KeyValueContainerMemberDisplayTypeMapAdapter.getMarshalledMemberDisplayTypeMap(vs.getHierarchyMemberDisplayTypes());
	}
	

	/**
	 * @return SliceAxisViewSpec MDAS adapted
	 */
	public com.torvevia.multidimensional.services.viewspec.SliceAxisViewSpec getViewSpec()
	{
		// The cast requires the stored container to be a KeyValueContainer_impl. The adapter then
		// turns it back into a plain Map for the services constructor.
		Map memberDisplayTypeMap = KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap((KeyValueContainer_impl)hierarchyMemberDisplayTypeMap);
		return new com.torvevia.multidimensional.services.viewspec.SliceAxisViewSpec(maxActiveMembersReturn, memberDisplayTypeMap);
	}

	public String toString()
	{
		return getViewSpec().toString(0);
	}
	
}
