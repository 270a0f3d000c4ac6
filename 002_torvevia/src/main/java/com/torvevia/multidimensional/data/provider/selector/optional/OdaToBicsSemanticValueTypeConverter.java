/*
 * Translates a metadata DimensionType into the SemanticValueType of the same name, with one case
 * per constant, so the two enumerations are kept in line by hand. Unlike
 * DataTypeValueTypeConverter, it does not throw for an unmatched constant: it logs an error and
 * answers UNKNOWN.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.sap.ip.bi.base.application.base.SemanticValueType;

import org.apache.log4j.Logger;

public final class OdaToBicsSemanticValueTypeConverter 
{
	private static final Logger logger = Logger.getLogger(OdaToBicsSemanticValueTypeConverter.class);
	
	/**
	 * Called by ProviderInfoObjectMemberSubTypeSupport.getSubType when the member type does not
	 * force UNKNOWN. A null argument throws NullPointerException at the switch.
	 */
	public static SemanticValueType fromDimensionTypeToSemanticValueType(DimensionType odaDimensionType)
	{
		switch (odaDimensionType)
		{		
			case UNKNOWN:
				return SemanticValueType.UNKNOWN;
			case OTHER:
				return SemanticValueType.OTHER;
			case TIME:
				return SemanticValueType.TIME;
			case MEASURE:
				return SemanticValueType.MEASURE;
			case ATTRIBUTE:
				return SemanticValueType.ATTRIBUTE;
			case ATTRIBUTE_CALCULATIONS:
				return SemanticValueType.ATTRIBUTE_CALCULATIONS;
			case QUANTITATIVE:
				return SemanticValueType.QUANTITATIVE;
			case ACCOUNTS:
				return SemanticValueType.ACCOUNTS;
			case CUSTOMERS:
				return SemanticValueType.CUSTOMERS;
			case PRODUCTS:
				return SemanticValueType.PRODUCTS;
			case SCENARIO:
				return SemanticValueType.SCENARIO;
			case UTILITY:
				return SemanticValueType.UTILITY;
			case CURRENCY:
				return SemanticValueType.CURRENCY;
			case RATES:
				return SemanticValueType.RATES;
			case CHANNEL:
				return SemanticValueType.CHANNEL;
			case PROMOTION:
				return SemanticValueType.PROMOTION;
			case ORGANIZATION:
				return SemanticValueType.ORGANIZATION;
			case BILL_OF_MATERIALS:
				return SemanticValueType.BILL_OF_MATERIALS;
			case GEOGRAPHY:
				return SemanticValueType.GEOGRAPHY;
			// A DimensionType constant with no case here lands in this branch and comes back as
			// UNKNOWN, so callers can tell it from a real UNKNOWN only by the logged error.
			default:
				logger.error(odaDimensionType.name() + " cannot be properly converted to BICS SemanticValueType");
				return SemanticValueType.UNKNOWN;
		}
	}
}
