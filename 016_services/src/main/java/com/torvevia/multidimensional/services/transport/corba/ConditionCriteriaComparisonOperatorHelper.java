/*
 * Translates condition comparison operators between the CORBA transport enumeration in this
 * package and the MDAS enumeration in the services package, in both directions. It works on one
 * value or on an array of values. The single-value converters map each of fourteen operators to
 * the counterpart with the matching name, for example CONDITION_BETWEEN to BETWEEN. Any other
 * value makes them throw an IllegalArgumentException with a localized message. The array
 * converters apply the single-value converters element by element, and no state is kept, so calls
 * need no order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Holds only static methods and no fields, so the converters can be called from any code without
 * creating an instance.
 */
public class ConditionCriteriaComparisonOperatorHelper
{
	/**
	 * Converts CORBA enumeration value to MDAS enumeration value
	 * 
	 * @param comparisonOperator
	 *            CORBA comparison operator enumeration
	 * @return MDAS comparison operator enumeration
	 */
	public static com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum convertCORBAConditionOperatorToMDAS(
			ConditionCriteriaComparisonOperatorEnum comparisonOperator)
	{
		// Starts as null, but every branch below either assigns it or throws, so the method never
		// returns null.
		com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum mdasComparisonOperator = null;
		// Uses identity comparison, so a null argument matches no branch and reaches the final
		// throw as an IllegalArgumentException rather than a NullPointerException.
		if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_EQUAL)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.EQUAL;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_EQUAL)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.NOT_EQUAL;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_THAN)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.LESS_THAN;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_EQUAL)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.LESS_EQUAL;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_THAN)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.GREATER_THAN;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_EQUAL)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.GREATER_EQUAL;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BETWEEN)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BETWEEN;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_BETWEEN)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.NOT_BETWEEN;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_COUNT)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.TOP_COUNT;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_COUNT)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BOTTOM_COUNT;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_PERCENT)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.TOP_PERCENT;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_PERCENT)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BOTTOM_PERCENT;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_TOTAL)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.TOP_TOTAL;
		}
		else if (comparisonOperator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_TOTAL)
		{
			mdasComparisonOperator = com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum.BOTTOM_TOTAL;
		}
		else
		{
			// Any CORBA value without a branch above ends here. The message key is resolved
			// through TransportMessages with the offending value as its argument, so an operator
			// added to the CORBA enumeration needs a new branch here before it can be converted.
			throw new IllegalArgumentException(TransportMessages.getMessage(
					"query.condition.unsupported.condition.criteria.comparison.operator", //$NON-NLS-1$
					comparisonOperator));
		}
		// The value returned here is always one of the fourteen MDAS constants assigned above.
		return mdasComparisonOperator;
	}

	/**
	 * Converts MDAS enumeration value to CORBA enumeration value
	 * 
	 * @param comparisonOperator
	 *            MDAS comparison operator enumeration
	 * @return CORBA comparison operator enumeration
	 */
	public static ConditionCriteriaComparisonOperatorEnum convertMDASConditionOperatorToCORBA(
			com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum comparisonOperator)
	{
		ConditionCriteriaComparisonOperatorEnum corbaComparisonOperator = null;

		// Switching on a null MDAS value throws a NullPointerException before any case is tested.
		// The CORBA-to-MDAS direction instead rejects null with an IllegalArgumentException.
		switch (comparisonOperator)
		{
			case EQUAL:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_EQUAL;
				break;
			case NOT_EQUAL:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_EQUAL;
				break;
			case LESS_THAN:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_THAN;
				break;
			case LESS_EQUAL:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_LESS_EQUAL;
				break;
			case GREATER_THAN:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_THAN;
				break;
			case GREATER_EQUAL:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_GREATER_EQUAL;
				break;
			case BETWEEN:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BETWEEN;
				break;
			case NOT_BETWEEN:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_BETWEEN;
				break;
			case TOP_COUNT:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_COUNT;
				break;
			case BOTTOM_COUNT:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_COUNT;
				break;
			case TOP_PERCENT:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_PERCENT;
				break;
			case BOTTOM_PERCENT:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_PERCENT;
				break;
			case TOP_TOTAL:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_TOP_TOTAL;
				break;
			case BOTTOM_TOTAL:
				corbaComparisonOperator = ConditionCriteriaComparisonOperatorEnum.CONDITION_BOTTOM_TOTAL;
				break;
			// Reached by any MDAS constant without a case above. Keep the cases in step with
			// convertCORBAConditionOperatorToMDAS so that the two methods stay inverse; for
			// example, TOP_PERCENT goes to CONDITION_TOP_PERCENT and back to TOP_PERCENT.
			default:
				throw new IllegalArgumentException(TransportMessages.getMessage(
						"query.condition.unsupported.condition.criteria.comparison.operator", //$NON-NLS-1$
						comparisonOperator));
		}

		// Non-null here, because every case assigns a constant and the default throws.
		return corbaComparisonOperator;
	}

	/**
	 * Converts list of CORBA enumerations to MDAS enumerations
	 * 
	 * @param comparisonOperators
	 *            list of CORBA comparison operator enumerations
	 * @return list of MDAS comparison operator enumerations
	 */
	public static com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[] convertCORBAConditionOperatorsToMDAS(
			ConditionCriteriaComparisonOperatorEnum[] comparisonOperators)
	{
		// The result has the same length and index order as the input, so element i of the output
		// is the conversion of element i of the input. An empty array gives an empty array, and a
		// null array throws a NullPointerException on length.
		com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[] supportedOperators = new com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[comparisonOperators.length];
		for (int i = 0; i < comparisonOperators.length; i++)
		{
			// The first unsupported operator throws out of the loop, so a caller never receives a
			// partly filled array. With input [CONDITION_EQUAL, CONDITION_TOP_COUNT], the result
			// is [EQUAL, TOP_COUNT].
			supportedOperators[i] = convertCORBAConditionOperatorToMDAS(comparisonOperators[i]);
		}
		return supportedOperators;
	}

	/**
	 * Converts list of MDAS enumerations to CORBA enumerations
	 * 
	 * @param comparisonOperators
	 *            list of MDAS comparison operator enumerations
	 * @return list of CORBA comparison operator enumerations
	 */
	public static ConditionCriteriaComparisonOperatorEnum[] convertMDASConditionOperatorsToCORBA(
			com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum[] comparisonOperators)
	{
		// Mirrors the CORBA-to-MDAS array converter: same length, same order, and an empty input
		// gives an empty result.
		ConditionCriteriaComparisonOperatorEnum[] supportedOperators = new ConditionCriteriaComparisonOperatorEnum[comparisonOperators.length];
		for (int i = 0; i < comparisonOperators.length; i++)
		{
			// Each element goes through the switch above, so one null element ends the whole
			// conversion with a NullPointerException.
			supportedOperators[i] = convertMDASConditionOperatorToCORBA(comparisonOperators[i]);
		}
		return supportedOperators;
	}
}
