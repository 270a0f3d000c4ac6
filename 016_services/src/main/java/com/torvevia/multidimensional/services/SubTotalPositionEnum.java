/*
 * Enumeration of where subtotals are placed, written as a class: four shared constants pair codes
 * 1 to 4 with display labels. getEnum turns a code back into its constant, and equals and hashCode
 * use only the code.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Enum type to represent SubTotal position
 */
public class SubTotalPositionEnum 
{
	private static final int SUBTOTAL_POSITION_AXIS_START_VALUE      = 1;
	private static final int SUBTOTAL_POSITION_AXIS_END_VALUE        = 2;
	private static final int SUBTOTAL_POSITION_DIMENSION_START_VALUE = 3;
	private static final int SUBTOTAL_POSITION_DIMENSION_END_VALUE   = 4;
	
	public static final SubTotalPositionEnum SUBTOTAL_POSITION_AXIS_START       = new SubTotalPositionEnum(SUBTOTAL_POSITION_AXIS_START_VALUE, "Axis Start");
	public static final SubTotalPositionEnum SUBTOTAL_POSITION_AXIS_END         = new SubTotalPositionEnum(SUBTOTAL_POSITION_AXIS_END_VALUE, "Axis End");
	public static final SubTotalPositionEnum SUBTOTAL_POSITION_DIMENSION_START  = new SubTotalPositionEnum(SUBTOTAL_POSITION_DIMENSION_START_VALUE, "Dimension Start");
	public static final SubTotalPositionEnum SUBTOTAL_POSITION_DIMENSION_END    = new SubTotalPositionEnum(SUBTOTAL_POSITION_DIMENSION_END_VALUE, "Dimension End");
	
	private int value;
	private String type;
	
	/** only constructor for this enum */
	private SubTotalPositionEnum(int value, String type)
	{
		this.value = value;
		this.type = type;
	}
	
	/**
	 * Returns the shared constant for a code, so 3 gives SUBTOTAL_POSITION_DIMENSION_START; 0, 5
	 * or any other value reaches the default branch.
	 */
	public static SubTotalPositionEnum getEnum(int value)
	{
		SubTotalPositionEnum posEnum; 
		
		switch(value)
		{
			case SUBTOTAL_POSITION_AXIS_START_VALUE:
			{
				posEnum = SUBTOTAL_POSITION_AXIS_START;
				break;
			}
			case SUBTOTAL_POSITION_AXIS_END_VALUE:
			{
				posEnum = SUBTOTAL_POSITION_AXIS_END;
				break;
			}			
			case SUBTOTAL_POSITION_DIMENSION_START_VALUE:
			{
				posEnum = SUBTOTAL_POSITION_DIMENSION_START;
				break;
			}
			case SUBTOTAL_POSITION_DIMENSION_END_VALUE:
			{
				posEnum = SUBTOTAL_POSITION_DIMENSION_END;
				break;
			}
			// Unknown codes raise IllegalArgumentException whose localized message includes the
			// code.
			default:
			{
				//unknown value recieved
				throw new IllegalArgumentException(TransportMessages.getMessage("subtotal.position.enum.error", value));
			}
		}
		
		return posEnum;
	}
	
	public int getValue()
	{
		return this.value;
	}
	
	@Override
	public String toString()
	{
		return this.type;
	}
	
	@Override
	public boolean equals(Object object)
	{
		// Two instances are equal when their codes match; a null or non-SubTotalPositionEnum
		// argument gives false.
		return (!(object == null)) && (object instanceof SubTotalPositionEnum) && (((SubTotalPositionEnum) object).getValue() == this.getValue());
	}
	
	@Override
	public int hashCode()
	{
		// Returning the code keeps hashCode consistent with equals.
		return this.value;
	}
}
