/*
 * Describes an exception between two structure members that is limited to a tuple of selected
 * members. The superclass constructor validates the identifiers and rules first, then the tuple is
 * stored with null replaced by the shared empty array.
 */
package com.torvevia.multidimensional.services;

import java.util.List;

/** Class which describes an exception between two members
 */
public class ExceptionByMembersDescriptor extends ExceptionDescriptor
{

	/** Empty tuple, used when no member tuple is selected */
	public static final MemberDescriptor[] GLOBAL_SELECTION= new MemberDescriptor[0]; 
	
	private MemberDescriptor[] selectedMemberTuple;

	public ExceptionByMembersDescriptor(
			StructureMemberIdentifier firstStructureIdentifier, 
			StructureMemberIdentifier secondStructureIdentifier, 
			List<ExceptionRule> exceptionRules,
			MemberDescriptor[] selectedMemberTuple)
	{
		super(firstStructureIdentifier, secondStructureIdentifier, exceptionRules);
		this.setSelectedMemberTuple(selectedMemberTuple);
	}

	public MemberDescriptor[] getSelectedMemberTuple() {
		return this.selectedMemberTuple;
	}

	public void setSelectedMemberTuple(MemberDescriptor[] selectedMembers) {

		// Mapping null to GLOBAL_SELECTION means getSelectedMemberTuple never returns null; that
		// shared array has no elements, so sharing it is harmless.
		if(selectedMembers == null)
			this.selectedMemberTuple = ExceptionByMembersDescriptor.GLOBAL_SELECTION;
		else	
			this.selectedMemberTuple = selectedMembers;
	}
	
}
