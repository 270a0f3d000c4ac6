package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * This is an enumeration class for the data type of this property.
 */
public enum DataType implements SOFAEnum {

	/**
	 * Valid value for Property.getDataType().
	 */
	INTEGER(0, "INTEGER"),

	/**
	 * Valid value for Property.getDataType().
	 */
	DOUBLE(1, "DOUBLE"),

	/**
	 * Valid value for Property.getDataType().
	 */
	STRING(2, "STRING"),

	/**
	 * Valid value for Property.getDataType().
	 */
	BOOLEAN(3, "BOOLEAN"),

	/**
	 * Valid value for Property.getDataType().
	 */
	DATE(4, "DATE"),

	/**
	 * Valid value for Property.getDataType(). Indicates a null value.
	 */
	NULL(5, "NULL"),

	/**
	 * Valid value for Property.getDataType(). A list of strings.
	 */
	STRINGS(6, "STRINGS"),

	/**
	 * Valid value for Property.getDataType(). An unknown value.
	 */
	ERROR(7, "ERROR"),
	BINARY(8, "BINARY"),
	CURRENCY(9, "CURRENCY"),
	DECIMAL(10, "DECIMAL"),
	LONG(11, "LONG"),
	SHORT(12, "SHORT"),
	OTHER(13, "OTHER"),
	UNKNOWN(14, "UNKNOWN");

	/**
	 * Maps a stored integer back to its shared instance, so callers may compare DataType values
	 * with ==. Any value outside 0 to 14 throws IllegalArgumentException.
	 */
	public static DataType getEnum(int val) {
		switch (val) {
			case 0:
				return INTEGER;
			case 1:
				return DOUBLE;
			case 2:
				return STRING;
			case 3:
				return BOOLEAN;
			case 4:
				return DATE;
			case 5:
				return NULL;
			case 6:
				return STRINGS;
			case 7:
				return ERROR;
			case 8: return BINARY;
			case 9: return CURRENCY;
			case 10: return DECIMAL;
			case 11: return LONG;
			case 12: return SHORT;
			case 13: return OTHER;
			case 14: return UNKNOWN;
			default:
				throw new IllegalArgumentException();
		}
	}

	private int val;
	private String name;

	/**
	 * Private so that the constants are the only instances; each val must match its case in
	 * getEnum, or round trips through getInteger break.
	 */
	private DataType(int val, String name) {
		this.val = val;
		this.name = name;
	}

	public Integer getInteger() {
		// Returns a new Integer wrapper on each call, so compare results with equals rather than
		// ==.
		return new Integer(val);
	}

	public String toString() {
		return name;
	}
}
