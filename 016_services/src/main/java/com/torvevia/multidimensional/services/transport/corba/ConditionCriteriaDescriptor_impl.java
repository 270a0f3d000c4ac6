package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * CORBA implementation class for ConditionCriteriaDescriptor value object
 */
public class ConditionCriteriaDescriptor_impl extends ConditionCriteriaDescriptor
{
	/**
	 * No-arg constructor
	 */
	public ConditionCriteriaDescriptor_impl()
	{
		// Both identifiers start as empty members rather than null, because the setters reject
		// null and getConditionCriteriaDescriptor casts and dereferences them.
		setFirstStructureMemberIdentifier(new StructureMemberIdentifier_impl(
				com.torvevia.multidimensional.services.StructureMemberIdentifier.EMPTY_STRUCTURE_MEMBER));
		setSecondStructureMemberIdentifier(new StructureMemberIdentifier_impl(
				com.torvevia.multidimensional.services.StructureMemberIdentifier.EMPTY_STRUCTURE_MEMBER));
		// Defaults to equality with all three numbers at zero, so a fresh instance converts to a
		// valid MDAS descriptor without further setup.
		setOperator(ConditionCriteriaComparisonOperatorEnum.CONDITION_EQUAL);
		setValue(0);
		setLowValue(0);
		setHighValue(0);
	}

	/**
	 * Constructor
	 * 
	 * @param criteriaDescriptor
	 *            ConditionCriteriaDescriptor object
	 */
	public ConditionCriteriaDescriptor_impl(com.torvevia.multidimensional.services.ConditionCriteriaDescriptor criteriaDescriptor)
	{
		// Each identifier is wrapped in a new transport object instead of being shared with the
		// MDAS descriptor.
		setFirstStructureMemberIdentifier(new StructureMemberIdentifier_impl(criteriaDescriptor
				.getFirstStructureMemberIdentifier()));
		setSecondStructureMemberIdentifier(new StructureMemberIdentifier_impl(criteriaDescriptor
				.getSecondStructureMemberIdentifier()));
		// Throws IllegalArgumentException for any operator the helper cannot map, before value,
		// lowValue and highValue are copied.
		setOperator(ConditionCriteriaComparisonOperatorHelper.convertMDASConditionOperatorToCORBA(criteriaDescriptor
				.getOperator()));
		// All three numbers are copied whatever the operator is; the conversion back then picks
		// the ones that matter.
		setValue(criteriaDescriptor.getValue());
		setLowValue(criteriaDescriptor.getLowValue());
		setHighValue(criteriaDescriptor.getHighValue());
	}

	/**
	 * Gets the criteriaId field
	 * 
	 * @return the criteriaId field
	 */
	public int getCriteriaId()
	{
		return criteriaId;
	}

	/**
	 * Sets the criteriaId field
	 * 
	 * @param criteriaId
	 *            criteriaId to set
	 */
	public void setCriteriaId(int criteriaId)
	{
		this.criteriaId = criteriaId;
	}

	/**
	 * Gets the StructureMemberIdentifier associated to a measure or property member
	 * 
	 * @return StructureMemberIdentifier to get
	 */
	public StructureMemberIdentifier getFirstStructureMemberIdentifier()
	{
		return this.firstStructureMemberIdentifier;
	}

	/**
	 * Sets the StructureMemberIdentifier associated to a measure or property member
	 * 
	 * @param firstStructureMemberIdentifier
	 *            StructureMemberIdentifier to set
	 */
	public void setFirstStructureMemberIdentifier(StructureMemberIdentifier firstStructureMemberIdentifier)
	{
		// The identifiers must never be null, because the conversion to MDAS casts and reads both
		// of them without checking.
		if (firstStructureMemberIdentifier == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"firstStructureMemberIdentifier")); //$NON-NLS-1$
		}
		this.firstStructureMemberIdentifier = firstStructureMemberIdentifier;
	}

	/**
	 * Gets the StructureMemberIdentifier associated to a measure or property member
	 * 
	 * @return StructureMemberIdentifier to get
	 */
	public StructureMemberIdentifier getSecondStructureMemberIdentifier()
	{
		return this.secondStructureMemberIdentifier;
	}

	/**
	 * Sets the StructureMemberIdentifier associated to a measure or property member
	 * 
	 * @param secondStructureMemberIdentifier
	 *            StructureMemberIdentifier to set
	 */
	public void setSecondStructureMemberIdentifier(StructureMemberIdentifier secondStructureMemberIdentifier)
	{
		if (secondStructureMemberIdentifier == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"secondStructureMemberIdentifier")); //$NON-NLS-1$
		}
		this.secondStructureMemberIdentifier = secondStructureMemberIdentifier;
	}

	/**
	 * Gets the operator field
	 * 
	 * @return the operator field
	 */
	public ConditionCriteriaComparisonOperatorEnum getOperator()
	{
		return this.operator;
	}

	/**
	 * Sets the operator field
	 * 
	 * @param operator
	 *            operator to set
	 */
	public void setOperator(ConditionCriteriaComparisonOperatorEnum operator)
	{
		// The operator must never be null, because the conversion to MDAS maps it and a null would
		// be rejected there.
		if (operator == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"operator")); //$NON-NLS-1$
		}
		this.operator = operator;
	}

	/**
	 * Gets the value field
	 * 
	 * @return the value field
	 */
	public double getValue()
	{
		return this.value;
	}

	/**
	 * Sets the value field
	 * 
	 * @param value
	 *            value to set
	 */
	public void setValue(double value)
	{
		this.value = value;
	}

	/**
	 * Gets the from field
	 * 
	 * @return the from field
	 */
	public double getLowValue()
	{
		return this.lowValue;
	}

	/**
	 * Sets the from field
	 * 
	 * @param lowValue
	 *            lowValue (from) to set
	 */
	public void setLowValue(double lowValue)
	{
		this.lowValue = lowValue;
	}

	/**
	 * Gets the to field
	 * 
	 * @return the to field
	 */
	public double getHighValue()
	{
		return this.highValue;
	}

	/**
	 * Sets the to field
	 * 
	 * @param highValue
	 *            highValue (to) to set
	 */
	public void setHighValue(double highValue)
	{
		this.highValue = highValue;
	}

	/**
	 * Get MDAS ConditionCriteriaDescriptor Java object corresponding to this CORBA implementation
	 * 
	 * @return MDAS ConditionCriteriaDescriptor Java object
	 */
	public com.torvevia.multidimensional.services.ConditionCriteriaDescriptor getConditionCriteriaDescriptor()
	{
		com.torvevia.multidimensional.services.ConditionCriteriaDescriptor criteriaDescriptor = null;

		// Range operators use lowValue and highValue and ignore value; every other operator uses
		// only value. For example, BETWEEN with low 10 and high 20 gives the range 10 to 20
		// whatever value holds.
		if (this.operator == ConditionCriteriaComparisonOperatorEnum.CONDITION_BETWEEN
				|| this.operator == ConditionCriteriaComparisonOperatorEnum.CONDITION_NOT_BETWEEN)
		{
			// The MDAS constructor takes low and high in that order, so swapping the arguments
			// would reverse the range.
			criteriaDescriptor = new com.torvevia.multidimensional.services.ConditionCriteriaDescriptor(
					ConditionCriteriaComparisonOperatorHelper.convertCORBAConditionOperatorToMDAS(this.operator),
					this.lowValue, this.highValue);
		}
		else
		{
			criteriaDescriptor = new com.torvevia.multidimensional.services.ConditionCriteriaDescriptor(
					ConditionCriteriaComparisonOperatorHelper.convertCORBAConditionOperatorToMDAS(this.operator),
					this.value);
		}

		// Set structure member identifiers
		criteriaDescriptor
				.setStructureMemberIdentifiers(
						new com.torvevia.multidimensional.services.StructureMemberIdentifier(
								((StructureMemberIdentifier_impl) firstStructureMemberIdentifier)
										.getStructureUniqueName(),
								((StructureMemberIdentifier_impl) firstStructureMemberIdentifier)
										.getStructureMemberUniqueName()),
						new com.torvevia.multidimensional.services.StructureMemberIdentifier(
								((StructureMemberIdentifier_impl) secondStructureMemberIdentifier)
										.getStructureUniqueName(),
								((StructureMemberIdentifier_impl) secondStructureMemberIdentifier)
										.getStructureMemberUniqueName()));

		return criteriaDescriptor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.services.transport.corba.ConditionCriteriaDescriptor#toString()
	 */
	@Override
	public String toString()
	{
		// Builds a full MDAS copy on every call, so this throws wherever the conversion would, for
		// example when an identifier is not a StructureMemberIdentifier_impl.
		com.torvevia.multidimensional.services.ConditionCriteriaDescriptor criteriaDescriptor = getConditionCriteriaDescriptor();
		return criteriaDescriptor.toString(0);
	}
}
