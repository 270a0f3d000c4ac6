/*
 * Enumeration of subtotal operations written as a class: eleven shared constants each pair an
 * integer code from 1 to 11 with a display label. getEnum maps an incoming code back to its
 * constant, and toString returns the label. equals and hashCode look only at the code, so two
 * instances with the same code are treated as one.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Enum type to represent SubTotal Operation
 */
public final class SubTotalOperationEnum 
{
	/**
	 * Codes run without gaps from 1 to 11, and getEnum's switch needs a case for each one; any
	 * other number, including 0, is rejected.
	 */
	private static final int SUBTOTAL_OPERATION_SUM_VALUE = 1;
	private static final int SUBTOTAL_OPERATION_AVG_VALUE = 2;
	private static final int SUBTOTAL_OPERATION_MAX_VALUE = 3;
	private static final int SUBTOTAL_OPERATION_MIN_VALUE = 4;
	private static final int SUBTOTAL_OPERATION_CNT_VALUE = 5;
	private static final int SUBTOTAL_OPERATION_MED_VALUE = 6;
	private static final int SUBTOTAL_OPERATION_VAR_VALUE = 7;
	private static final int SUBTOTAL_OPERATION_SDV_VALUE = 8;
	private static final int SUBTOTAL_OPERATION_AGR_VALUE = 9;
	private static final int SUBTOTAL_OPERATION_VARP_VALUE = 10;
	private static final int SUBTOTAL_OPERATION_SDVP_VALUE = 11;
	
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_SUM = new SubTotalOperationEnum(SUBTOTAL_OPERATION_SUM_VALUE, "Sum");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_AVG = new SubTotalOperationEnum(SUBTOTAL_OPERATION_AVG_VALUE, "Average");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_MAX = new SubTotalOperationEnum(SUBTOTAL_OPERATION_MAX_VALUE, "Max");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_MIN = new SubTotalOperationEnum(SUBTOTAL_OPERATION_MIN_VALUE, "Min");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_CNT = new SubTotalOperationEnum(SUBTOTAL_OPERATION_CNT_VALUE, "Count");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_MED = new SubTotalOperationEnum(SUBTOTAL_OPERATION_MED_VALUE, "Median");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_VAR = new SubTotalOperationEnum(SUBTOTAL_OPERATION_VAR_VALUE, "Variance");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_SDV = new SubTotalOperationEnum(SUBTOTAL_OPERATION_SDV_VALUE, "Standard Deviation");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_AGR = new SubTotalOperationEnum(SUBTOTAL_OPERATION_AGR_VALUE, "Aggregate");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_BIASED_VARIANCE = new SubTotalOperationEnum(SUBTOTAL_OPERATION_VARP_VALUE, "Biased Variance");
	public static final SubTotalOperationEnum SUBTOTAL_OPERATION_BIASED_STANDARD_DEVIATION = new SubTotalOperationEnum(SUBTOTAL_OPERATION_SDVP_VALUE, "Biased Standard Deviation");
	
	/**
	 * value is the code used by getEnum, equals and hashCode, while type is only the label that
	 * toString returns.
	 */
	private int value;
	private String type;
	
	private SubTotalOperationEnum(int value, String type){
		this.value = value;
		this.type = type;
	}
	
	/**
	 * Resolves a code to its shared constant: 7 gives SUBTOTAL_OPERATION_VAR and 11 gives
	 * SUBTOTAL_OPERATION_BIASED_STANDARD_DEVIATION. The same instance comes back on every call, so
	 * results of this method can also be compared with ==.
	 */
	public static SubTotalOperationEnum getEnum(int value)
	{
		SubTotalOperationEnum opEnum ;
		
		switch(value)
		{
			case SUBTOTAL_OPERATION_SUM_VALUE:{
				opEnum = SUBTOTAL_OPERATION_SUM;
				break;
			}
			case SUBTOTAL_OPERATION_AVG_VALUE:{
				opEnum = SUBTOTAL_OPERATION_AVG;
				break;
			}
			case SUBTOTAL_OPERATION_MAX_VALUE:{
				opEnum = SUBTOTAL_OPERATION_MAX;
				break;
			}
			case SUBTOTAL_OPERATION_MIN_VALUE:{
				opEnum = SUBTOTAL_OPERATION_MIN;
				break;
			}
			case SUBTOTAL_OPERATION_CNT_VALUE:{
				opEnum = SUBTOTAL_OPERATION_CNT;
				break;
			}
			case SUBTOTAL_OPERATION_MED_VALUE:{
				opEnum = SUBTOTAL_OPERATION_MED;
				break;
			}
			case SUBTOTAL_OPERATION_VAR_VALUE:{
				opEnum = SUBTOTAL_OPERATION_VAR;
				break;
			}
			case SUBTOTAL_OPERATION_SDV_VALUE:{
				opEnum = SUBTOTAL_OPERATION_SDV;
				break;
			}
			case SUBTOTAL_OPERATION_AGR_VALUE:{
				opEnum = SUBTOTAL_OPERATION_AGR;
				break;
			}
			case SUBTOTAL_OPERATION_VARP_VALUE:{
				opEnum = SUBTOTAL_OPERATION_BIASED_VARIANCE;
				break;
			}
			case SUBTOTAL_OPERATION_SDVP_VALUE:{
				opEnum = SUBTOTAL_OPERATION_BIASED_STANDARD_DEVIATION;
				break;
			}
			// Any code outside 1 to 11 raises IllegalArgumentException with a localized message
			// built from that code.
			default:{
				//Unknown value recieved
				throw new IllegalArgumentException(TransportMessages.getMessage("subtotal.operation.enum.error", value));
			}
		}
		
		return opEnum;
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
		// Equality rests on the code alone and ignores the label; a null argument or one of
		// another type yields false.
		return ((!(object == null)) && ((object instanceof SubTotalOperationEnum) && (((SubTotalOperationEnum) object).getValue() == this.getValue())));
	}
	
	@Override
	public int hashCode()
	{
		// The code itself is the hash, which agrees with equals because both use only value.
		return (value);
	}
}
