/*
 * Custom group component defined by an expression string on a hierarchy and combined through a
 * GroupOperation. getInstance is the only way to create one because the constructor is private,
 * and its fields never change.
 */
package com.torvevia.multidimensional.services;

public class CustomGroupSearchComponent extends CustomGroupComponent {

	public static CustomGroupSearchComponent getInstance(String hierarchyUniqueName, String expression, GroupOperation operation){
		return new CustomGroupSearchComponent(hierarchyUniqueName, expression, operation);
	}

	private final String expression;

	private CustomGroupSearchComponent(String hierarchyUniqueName, String expression, GroupOperation operation) {
		super(hierarchyUniqueName, operation);
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}

}
