/*
 * Custom group component defined by a ConditionDescriptor on a hierarchy and combined through a
 * GroupOperation. The constructor is private, so getInstance is the only way to create one, and
 * none of its fields change after construction.
 */
package com.torvevia.multidimensional.services;

public class CustomGroupConditionComponent extends CustomGroupComponent {
	/** Get instance */
	public static CustomGroupConditionComponent getInstance(String hierarchyUniqueName, ConditionDescriptor descriptor, GroupOperation operation){
		return new CustomGroupConditionComponent(hierarchyUniqueName, descriptor, operation);
	}

	private final ConditionDescriptor descriptor;

	private CustomGroupConditionComponent(String hierarchyUniqueName, ConditionDescriptor descriptor, GroupOperation operation) {
		super(hierarchyUniqueName, operation);
		this.descriptor = descriptor;
	}

	public ConditionDescriptor getDescriptor() {
		return descriptor;
	}
}
