/*
 * Enumeration of which subtotals apply: three shared constants pair codes 1 to 3 with the labels
 * All, Visible and Hidden. getEnum maps a code back to its constant, and equality depends on the
 * code alone.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Enum type to represent SubTotal Type
 */
public class SubTotalTypeEnum
{
	private static final int SUBTOTAL_TYPE_ALL_VALUE = 1;
	private static final int SUBTOTAL_TYPE_VISIBLE_VALUE = 2;
	private static final int SUBTOTAL_TYPE_HIDDEN_VALUE = 3;
	
	public static final SubTotalTypeEnum SUBTOTAL_TYPE_ALL = new SubTotalTypeEnum(SUBTOTAL_TYPE_ALL_VALUE, "All");
	public static final SubTotalTypeEnum SUBTOTAL_TYPE_VISIBLE = new SubTotalTypeEnum(SUBTOTAL_TYPE_VISIBLE_VALUE, "Visible");
	public static final SubTotalTypeEnum SUBTOTAL_TYPE_HIDDEN = new SubTotalTypeEnum(SUBTOTAL_TYPE_HIDDEN_VALUE, "Hidden");
	
	private int value;
	private String type;
	
	private SubTotalTypeEnum(int value, String type){
		this.value = value;
		this.type = type;
	}
	
	/**
	 * Maps 1, 2 and 3 to ALL, VISIBLE and HIDDEN; every other code throws IllegalArgumentException
	 * with a localized message containing it.
	 */
	public static SubTotalTypeEnum getEnum(int value)
	{
		SubTotalTypeEnum typeEnum;
		
		switch(value)
		{
			case SUBTOTAL_TYPE_ALL_VALUE:
			{
				typeEnum = SUBTOTAL_TYPE_ALL;
				break;
			}
			case SUBTOTAL_TYPE_VISIBLE_VALUE:
			{
				typeEnum = SUBTOTAL_TYPE_VISIBLE;
				break;
			}
			case SUBTOTAL_TYPE_HIDDEN_VALUE:
			{
				typeEnum = SUBTOTAL_TYPE_HIDDEN;
				break;
			}
			default:
			{
				//unknown value recieved
				throw new IllegalArgumentException(TransportMessages.getMessage("subtotal.type.enum.error", value));
			}
		}

		return typeEnum;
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
		// Compares codes only, so the label is ignored; a null argument or one of another type
		// yields false.
		return ((!(object == null)) && ((object instanceof SubTotalTypeEnum) && (((SubTotalTypeEnum) object).getValue() == this.getValue())));
	}
	
	@Override
	public int hashCode()
	{
		return value;
	}
}
