package com.torvevia.multidimensional.services;

/**
 * Common part of a custom group component: the hierarchy it applies to and how it combines with
 * the group.
 */
public abstract class CustomGroupComponent {
	private final String hierarchyUniqueName;
	private final GroupOperation operation;

	protected CustomGroupComponent(String hierarchyUniqueName, GroupOperation operation) {
		this.hierarchyUniqueName = hierarchyUniqueName;
		this.operation = operation;
	}

	/** The custom group component's hierarchy name */
	public String getHierarchyUniqueName() {
		return hierarchyUniqueName;
	}

	/** The custom group component's grouping operation */
	public GroupOperation getOperation() {
		return operation;
	}
}
