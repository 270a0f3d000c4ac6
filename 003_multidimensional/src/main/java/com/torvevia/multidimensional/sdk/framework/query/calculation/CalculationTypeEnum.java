package com.torvevia.multidimensional.sdk.framework.query.calculation;

/**
 * Kinds of calculation a query can hold: a custom (formula) calculation or a dynamic one.
 * Workspaces store the int value.
 *
 * @businessobject Query
 */
public enum CalculationTypeEnum
{
	/**
	 * Workspaces store these ints, so existing values must never be renumbered or reused.
	 */
	CUSTOM(0), DYNAMIC(1);

	private final int value;

	private CalculationTypeEnum(int value)
	{
		this.value = value;
	}

	/**
	 * @return Returns an integer describing the calculation type.
	 */
	public int getValue()
	{
		return this.value;
	}

	/**
	 * Returns the enumeration value that represents the given calculation type.
	 *
	 * @param value
	 *            the enumeration value
	 * @return the enumeration that represents the given value, or null for an unknown value
	 */
	public static CalculationTypeEnum getEnum(int value)
	{
		// This switch must mirror the constructor values; adding a constant needs a case here. An
		// unknown stored value yields null, which callers must handle.
		switch (value)
		{
    		case 0 : return CUSTOM;
    		case 1 : return DYNAMIC;
    		default: return null;
		}
	}
}
