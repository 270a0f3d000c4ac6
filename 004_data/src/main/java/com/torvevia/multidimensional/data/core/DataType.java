package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * This is an enumeration class for the data type of this property.
 */
public class DataType implements SOFAEnum {

	/**
	 * Valid value for Property.getDataType().
	 */
	public static final DataType INTEGER = new DataType(0, "INTEGER");

	/**
	 * Valid value for Property.getDataType().
	 */
	public static final DataType DOUBLE = new DataType(1, "DOUBLE");

	/**
	 * Valid value for Property.getDataType().
	 */
	public static final DataType STRING = new DataType(2, "STRING");

	/**
	 * Valid value for Property.getDataType().
	 */
	public static final DataType BOOLEAN = new DataType(3, "BOOLEAN");

	/**
	 * Valid value for Property.getDataType().
	 */
	public static final DataType DATE = new DataType(4, "DATE");

	/**
	 * Valid value for Property.getDataType(). Indicates a null value.
	 */
	public static final DataType NULL = new DataType(5, "NULL");

	/**
	 * Valid value for Property.getDataType(). A list of strings.
	 */
	public static final DataType STRINGS = new DataType(6, "STRINGS");

	/**
	 * Valid value for Property.getDataType(). An unknown value.
	 */
	public static final DataType ERROR = new DataType(7, "ERROR");

	/**
	 * Maps a stored integer back to its shared instance, so callers may compare DataType values
	 * with ==. Any value outside 0 to 7 throws IllegalArgumentException.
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
			default:
				throw new IllegalArgumentException();
		}
	}

	private int val;
	private String name;

	/**
	 * Private so that the eight constants are the only instances; each val must match its case in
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
