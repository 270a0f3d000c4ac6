/*
 * Holds a custom group's unique name, an expression and a serialized form of the group, all final.
 * The private constructor leaves getInstance as the only way to create one. toString(int) renders
 * the three fields through ToStringHelper for logging, with the serialized group listed before the
 * expression.
 */
package com.torvevia.multidimensional.services;

/**
 * Custom group result object.
 */
public final class CustomGroupResult implements Loggable {

	private final String uniqueName;
	public String getUniqueName() {
		return uniqueName;
	}
	
	private final String expression;
	public String getExpression() {
		return expression;
	}

	private final String serializedCustomGroup;
	public String getSerializedCustomGroup() {
		return serializedCustomGroup;
	}
 
	/**
	 * Get instance
	 */
	public static CustomGroupResult getInstance(String uniqueName, String expression, String serializedCustomGroup){
		return new CustomGroupResult(uniqueName, expression, serializedCustomGroup);
	}

	private CustomGroupResult(String uniqueName, String expression,	String serializedCustomGroup) {
		this.uniqueName = uniqueName;
		this.expression = expression;
		this.serializedCustomGroup = serializedCustomGroup;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.services.Loggable#toString(int)
	 */
	public String toString(int indent) {
	    ToStringHelper helper = new ToStringHelper(CustomGroupResult.class, indent);
	    helper.addAttribute("uniqueName", uniqueName);
	    helper.addAttribute("serializedCustomGroup", serializedCustomGroup);
	    helper.addAttribute("expression", expression);
	    return helper.getResult();
	}
}
