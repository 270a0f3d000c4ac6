package com.torvevia.multidimensional.sdk.framework.query.descriptor;

/**
 * Represents the different null suppression types.
 * 
 * @businessobject Query
 */
public final class NullSuppressionType {
	/**
	 * These byte codes are the values getEnum switches on and that equals and hashCode compare, so
	 * they must stay distinct.
	 */
	private static final byte NULL_SUPPRESSION_OFF_VALUE = 0;

	private static final byte NULL_SUPPRESSION_COLUMN_ROW_VALUE = 1;

	private static final byte NULL_SUPPRESSION_COLUMN_VALUE = 2;

	private static final byte NULL_SUPPRESSION_ROW_VALUE = 3;

	/**
	 * Instances are only created for the four constants below, so identity and value equality
	 * agree; equals still compares by value.
	 */
	private byte value;

	private String type;

	/** Represents the Null Suppression OFF enumeration. */
	public static final NullSuppressionType NULL_SUPPRESSION_OFF = new NullSuppressionType(
			NULL_SUPPRESSION_OFF_VALUE, "Null Suppression Off");

	/** Represents the Null Suppression on Row and Column enumeration. */
	public static final NullSuppressionType NULL_SUPPRESSION_COLUMN_ROW = new NullSuppressionType(
			NULL_SUPPRESSION_COLUMN_ROW_VALUE,
			"Null Suppression on Row and Column");

	/** Represents the Null Suppression on Column enumeration. */
	public static final NullSuppressionType NULL_SUPPRESSION_COLUMN = new NullSuppressionType(
			NULL_SUPPRESSION_COLUMN_VALUE, "Null Suppression on Column");

	/** Represents the Null Suppression on Row enumeration. */
	public static final NullSuppressionType NULL_SUPPRESSION_ROW = new NullSuppressionType(
			NULL_SUPPRESSION_ROW_VALUE, "Null Suppression on Row");
	
	/**
	 * Constructs a NullSuppressionType with a value and a string (type).
	 * 
	 * @param value
	 *            the value of the null suppression type.
	 * @param type
	 *            the type
	 * @SDKKIT.internal
	 */
	private NullSuppressionType(byte value, String type) {
		this.value = value;
		this.type = type;
	}

	/**
	 * Returns the <code>NullSuppressionType</code> enumeration that represents
	 * the given <code>value</code>
	 * 
	 * @param value
	 *            the enumeration value
	 * @return the enumeration that represents the given value
	 */
	public static NullSuppressionType getEnum(int value) {
		// Values outside 0 to 3 leave this null, which is then returned to the caller.
		NullSuppressionType nullSuppressionType = null;

		switch (value) {
		case NULL_SUPPRESSION_OFF_VALUE:
			nullSuppressionType = NULL_SUPPRESSION_OFF;
			break;

		case NULL_SUPPRESSION_COLUMN_ROW_VALUE:
			nullSuppressionType = NULL_SUPPRESSION_COLUMN_ROW;
			break;

		case NULL_SUPPRESSION_COLUMN_VALUE:
			nullSuppressionType = NULL_SUPPRESSION_COLUMN;
			break;

		case NULL_SUPPRESSION_ROW_VALUE:
			nullSuppressionType = NULL_SUPPRESSION_ROW;
			break;
		}
		return nullSuppressionType;
	}

	/**
	 * @return A byte that represents the null suppression type
	 */
	public byte getValue() {
		return this.value;
	}

	/** @SDKKIT.internal */
	@Override
	public String toString() {
		return type;
	}
	
	/** @SDKKIT.internal */
	@Override
	public boolean equals(Object other)	{
		// Equality rests only on the byte value, and hashCode returns that same value, keeping the
		// two consistent.
		return other == null ? false 
				: (other instanceof NullSuppressionType) 
				&& ((NullSuppressionType)other).getValue() == this.getValue();
	}
	
	/** @SDKKIT.internal */
	@Override
	public int hashCode() {
		return this.value;
	}
}
