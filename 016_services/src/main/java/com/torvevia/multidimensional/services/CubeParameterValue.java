/*
 * Holds one value given for a cube parameter: a typed payload, a comparison operator, an exclusion
 * flag and a position index. The no-argument constructor gives an empty VOID value with operator
 * EQUAL, not excluded, at position -1. The three-argument constructor uses the same EQUAL and
 * not-excluded defaults. Value, type, exclusion and operator can change later, but position is
 * fixed at construction.
 */
package com.torvevia.multidimensional.services;

public class CubeParameterValue implements Loggable {

	public CubeParameterValue() {
		super();
		this.type = CubeParameterValueType.VOID;
		this.value = null;
		this.isExcluded = false;
		this.operator = CubeParameterValueOperator.EQUAL;
		this.position = -1;
	}

	public CubeParameterValue(CubeParameterValueType type, Object value,
			boolean exclude, CubeParameterValueOperator operator, int valuePos) {
		super();
		if (value == null) {
			value = null;
		}
		this.type = type;
		this.value = value;
		this.position = valuePos;
		this.isExcluded = exclude;
		this.operator = operator;
	}
	
	public CubeParameterValue(CubeParameterValueType type, Object value, int valuePos) {
		super();
		this.type = type;
		this.value = value;
		this.isExcluded = false;
		this.operator = CubeParameterValueOperator.EQUAL;
		this.position = valuePos;
	}

	private CubeParameterValueType type;
	public CubeParameterValueType getType() {
		return type;
	}

	private Object value;
	public Object getValue() {
		return value;
	}

	/**
	 * Takes the type with the value, so a caller cannot replace the payload without restating its
	 * type.
	 */
	public void setValue(Object value, CubeParameterValueType type) {
		this.value = value;
		this.type = type;
	}

	private boolean isExcluded;
	public boolean isExcluded() {
		return isExcluded;
	}
	
	public void setIsExcluded(boolean value) {
		isExcluded = value;
	}

	private CubeParameterValueOperator operator;
	public CubeParameterValueOperator getOperator() {
		return operator;
	}
	
	public void setOperator(CubeParameterValueOperator operator) {
		this.operator = operator;
	}

	private int position;
	public int getPosition() {
		return position;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.services.Loggable#toString(int)
	 */
	public String toString(int indent) {
	    ToStringHelper helper = new ToStringHelper(CubeParameterValue.class, indent);
	    // type and operator are dereferenced, so both must be non-null here, while String.valueOf
	    // prints a null value as "null".
	    helper.addAttribute("type", type.toString());
	    helper.addAttribute("value", String.valueOf(value));
	    helper.addAttribute("isExcluded", Boolean.valueOf(isExcluded));
	    helper.addAttribute("operator", operator.toString());
	    helper.addAttribute("position", Integer.valueOf(position));
	    return helper.getResult();
	}
}
