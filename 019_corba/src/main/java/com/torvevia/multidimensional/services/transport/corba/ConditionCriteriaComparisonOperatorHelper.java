/*
 * Translates comparison operators between this package's CORBA enumeration and the Java enum of
 * the same name in com.torvevia.multidimensional.services, for single values and for arrays. The
 * two single-value methods mirror each other over the same fourteen operators, and each array
 * method applies one of them element by element into a new array of equal length. An operator
 * without a match raises IllegalArgumentException whose text comes from TransportMessages under
 * the key query.condition.unsupported.condition.criteria.comparison.operator, with the operator as
 * the argument.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class ConditionCriteriaComparisonOperatorHelper {

	/**
	 * Convert enum from CORBA ConditionCriteriaComparisonOperatorEnum to MDAS ConditionCriteriaComparisonOperatorEnum
	 * @param corbaOperator Enum value from CORBA enum
	 * @return Enum value from MDAS enum
	 * @throws IllegalArgumentException when find a illegal enum
	 */
	public static com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum convertCORBAConditionOperatorToMDAS(
			 ConditionCriteriaComparisonOperatorEnum corbaOperator) {
		com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum mdasOperator;
		
		// Identity comparison works because from_int returns the single registered instance for
		// each code; a null corbaOperator matches no branch and ends in the exception below.
		if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_EQUAL) {
			mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.EQUAL;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_EQUAL) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.NOT_EQUAL;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_THAN) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.LESS_THAN;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_EQUAL) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.LESS_EQUAL;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_THAN) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.GREATER_THAN;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_EQUAL) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.GREATER_EQUAL;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BETWEEN) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BETWEEN;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_BETWEEN) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.NOT_BETWEEN;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_COUNT) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.TOP_COUNT;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_COUNT) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BOTTOM_COUNT;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_PERCENT) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.TOP_PERCENT;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_PERCENT) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BOTTOM_PERCENT;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_TOTAL) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.TOP_TOTAL;
        } else if (corbaOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_TOTAL) {
        	mdasOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BOTTOM_TOTAL;
        } else {
        	// Reached for null or for any instance that is not one of the fourteen constants.
        	throw new IllegalArgumentException (TransportMessages.getMessage("query.condition.unsupported.condition.criteria.comparison.operator", new Object[]{corbaOperator})); //$NON-NLS-1$
        }
		
		return mdasOperator;
	}
	 
	 /**
	  * Convert enum from MDAS ConditionCriteriaComparisonOperatorEnum to CORBA ConditionCriteriaComparisonOperatorEnum
	  * @param mdasOperator Enum value from MDAS enum
	  * @return Enum value from CORBA enum
	  * @throws IllegalArgumentException when find a illegal enum
	  */
	 public static ConditionCriteriaComparisonOperatorEnum convertMDASConditionOperatorToCORBA(
			com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum mdasOperator) {
		ConditionCriteriaComparisonOperatorEnum corbaOperator;

		// Switching on a Java enum calls ordinal(), so a null mdasOperator throws
		// NullPointerException here rather than reaching default.
		switch (mdasOperator) {
			case EQUAL:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_EQUAL;
				break;
			case NOT_EQUAL:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_EQUAL;
				break;
			case LESS_THAN:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_THAN;
				break;
			case LESS_EQUAL:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_EQUAL;
				break;
			case GREATER_THAN:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_THAN;
				break;
			case GREATER_EQUAL:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_EQUAL;
				break;
			case BETWEEN:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BETWEEN;
				break;
			case NOT_BETWEEN:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_BETWEEN;
				break;
			case TOP_COUNT:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_COUNT;
				break;
			case BOTTOM_COUNT:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_COUNT;
				break;
			case TOP_PERCENT:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_PERCENT;
				break;
			case BOTTOM_PERCENT:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_PERCENT;
				break;
			case TOP_TOTAL:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_TOTAL;
				break;
			case BOTTOM_TOTAL:
				corbaOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_TOTAL;
				break;
			// Reached by any constant that has no case above.
			default:
				throw new IllegalArgumentException (TransportMessages.getMessage("query.condition.unsupported.condition.criteria.comparison.operator", new Object[]{mdasOperator})); //$NON-NLS-1$
		}
		
		return corbaOperator;
	}
	
	/**
	 * Convert an array of enums from CORBA ConditionCriteriaComparisonOperatorEnum to MDAS ConditionCriteriaComparisonOperatorEnum 
	 * @param corbaOperators array of enums from CORBA
	 * @return array of enums from MDAS
	 */
	public static com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[] convertCORBAConditionOperatorsToMDAS(ConditionCriteriaComparisonOperatorEnum[] corbaOperators){
		// The result has the same length as the input: an empty array yields an empty array, and a
		// null array throws NullPointerException.
		com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[] supportedOperators = 
			new com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[corbaOperators.length];
		
		// The first unsupported element throws, and the partly filled result is discarded with it.
		for (int i=0;i<corbaOperators.length;i++) {
			supportedOperators[i] = convertCORBAConditionOperatorToMDAS (corbaOperators[i]);
		}
		
		return supportedOperators;
	}
	
	/**
	 * Convert an array of enums from MDAS ConditionCriteriaComparisonOperatorEnum to CORBA ConditionCriteriaComparisonOperatorEnum 
	 * @param mdasOperators array of enums from MDAS
	 * @return array of enums from CORBA
	 */
	public static ConditionCriteriaComparisonOperatorEnum[] convertMDASConditionOperatorsToCORBA(com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[] mdasOperators){
		// Mirrors the method above: a result of equal length, an empty array for empty input,
		// NullPointerException for a null array.
		ConditionCriteriaComparisonOperatorEnum[] supportedOperators = 
			new ConditionCriteriaComparisonOperatorEnum[mdasOperators.length];
		
		// Stops at the first element with no CORBA match, propagating its
		// IllegalArgumentException.
		for (int i=0;i<mdasOperators.length;i++) {
			supportedOperators[i] = convertMDASConditionOperatorToCORBA (mdasOperators[i]);
		}
		
		return supportedOperators;
	}

}
