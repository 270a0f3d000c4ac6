/*
 * Custom group component that points to a member set by an integer id on a hierarchy and is
 * combined through a GroupOperation. Instances come only from getInstance and stay fixed once
 * built.
 */
package com.torvevia.multidimensional.services;

public class CustomGroupSelectionComponent extends CustomGroupComponent {

	public static CustomGroupSelectionComponent getInstance(String hierarchyUniqueName, int memberSetId, GroupOperation operation){
		return new CustomGroupSelectionComponent(hierarchyUniqueName, memberSetId, operation);
	}

	private final int memberSetId;

	private CustomGroupSelectionComponent(String hierarchyUniqueName, int memberSetId,	GroupOperation operation) {
		super(hierarchyUniqueName, operation);
		this.memberSetId = memberSetId;
	}

	/**
	 * Get (custom group component's) member set ID
	 */
	public int getMemberSetId() {
		return memberSetId;
	}

}
