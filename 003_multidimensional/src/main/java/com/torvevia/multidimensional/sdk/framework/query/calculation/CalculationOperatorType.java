package com.torvevia.multidimensional.sdk.framework.query.calculation;

import com.torvevia.multidimensional.services.CalculationFunctionType;

/**
 * Groups the different calculation operator types.
 * 
 * @businessobject Query
 */
public enum CalculationOperatorType
{	
	/**
	 * The int values are the keys getEnum maps back from, so a constant's number must stay unique
	 * and in step with the switch below. The property keys are all empty strings here.
	 */
	PERCENTAGE(0, "Percentage", ""), DATA(1, "Data", ""), MATHEMATICAL(2, "Mathematical", ""), OTHER(3, "Other", "");
	
	private final int value;
	private final String name;
	private final String propertyKey;
	
	private CalculationOperatorType(int value, String name, String propertyKey)
	{
		this.value = value;
		this.name = name;
		this.propertyKey = propertyKey;
	}

	/**
	 * @return Returns an integer describing the operator type.
	 */
	public int getValue()
	{
		return this.value;
	}

	/**
	 * @return Returns a string describing the operator type.
	 */
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * @return Returns the property key to be used for internationalization
	 */
	public String getPropertyKey() {
		return this.propertyKey;
	}

	/**
	 * Returns the enumeration value that represents the given operator type.
	 * 
	 * @param value
	 *            the enumeration value
	 * @return the enumeration that represents the given value
	 */
	public static CalculationOperatorType getEnum(int value)
	{
		// Any value outside 0 to 3 yields null rather than a default, so callers must handle a
		// null result.
		switch (value)
		{
    		case 0 : return PERCENTAGE;
    		case 1 : return DATA;
    		case 2 : return MATHEMATICAL;
    		case 3 : return OTHER;
    		default: return null;
		}
	}
	
	/**
	 * Returns the CalculationOperatorType that corresponds to the given type.
	 * @param type the intenal objects type
	 * @return The public enum
	 */
	public static CalculationOperatorType getType(CalculationFunctionType type)
	{
	    // Any function type not matched below, including null, falls through to OTHER.
	    if (CalculationFunctionType.DATA_FUNCTIONS == type)
	    {
	        return DATA;
	    }
	    else if (CalculationFunctionType.MATHEMATICAL_FUNCTIONS == type)
	    {
	        return MATHEMATICAL;
	    }
	    else if (CalculationFunctionType.PERCENTAGE_FUNCTIONS == type)
	    {
	        return PERCENTAGE;
	    }
	    else
	    {
	        return OTHER;
	    }
	}
}
