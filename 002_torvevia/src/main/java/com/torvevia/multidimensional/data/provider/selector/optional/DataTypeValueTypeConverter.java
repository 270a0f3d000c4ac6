/*
 * Maps a core DataType to the imported ValueType with a fixed switch. Only INTEGER and SHORT stay
 * integers, and the other numeric kinds become DOUBLE. Any constant with no case here is logged
 * and reported through NoCorrespondingValueTypeException.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.base.application.base.ValueType;

import org.apache.log4j.Logger;

public class DataTypeValueTypeConverter 
{
	private static final Logger logger = Logger.getLogger(DataTypeValueTypeConverter.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();
	
	public static ValueType fromODADataTypeToBICSValueType(DataType odaDataType) throws NoCorrespondingValueTypeException 
	{
		switch(odaDataType)
		{
			case INTEGER:
			case SHORT:
				return  ValueType.INTEGER;
		
			case LONG:
			// LONG is grouped with the decimal kinds as DOUBLE, not with INTEGER.
			case DOUBLE:
			case DECIMAL:
			case CURRENCY:
				return  ValueType.DOUBLE;
			
			case STRING:
				return  ValueType.STRING;
			
			case DATE:
				return  ValueType.DATE_TIME;
			
			case BOOLEAN:
				return  ValueType.BOOLEAN;
			
			// UNKNOWN and ERROR both fall back to STRING rather than throwing.
			case UNKNOWN:
				return  ValueType.STRING;
			
			case ERROR:
				return  ValueType.STRING;
			
			// Reached only by constants not listed above. A null argument fails earlier, at the
			// switch, with a NullPointerException.
			default:				
				logger.error(odaDataType.name() + " can not be properly converted to BICS ValueType");
				throw new NoCorrespondingValueTypeException(messages, "DataTypeValueTypeConverter.unableToConvert", odaDataType);
		}
	}
}
