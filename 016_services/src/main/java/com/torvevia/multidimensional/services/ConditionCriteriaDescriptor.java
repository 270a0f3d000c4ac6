package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Models a single condition criteria that may be properly embedded in a query's
 * condition structure, allowing to build the described condition.
 */
public class ConditionCriteriaDescriptor implements Loggable {
	// Members
    /** 
     * First structure member identifier 
     */
	private StructureMemberIdentifier firstStructureMemberIdentifier;
    
    /** 
     * Second structure member identifier 
     */
	private StructureMemberIdentifier secondStructureMemberIdentifier;
	
	/** 
     * Structure member operator 
     */
	private ConditionCriteriaComparisonOperatorEnum operator;

    /** 
     * Low value operand
     */
	private double lowValue;
	
	/** 
     * High value operand 
     */
	private double highValue;
	
	/**
	 * Constructor.
	 * @param comparisonOperatorEnum
	 * @param operandValue
	 */
	public ConditionCriteriaDescriptor(ConditionCriteriaComparisonOperatorEnum comparisonOperatorEnum,
			double operandValue)
	{
		// init runs first so both structure member identifiers are never null, even when the
		// operator check below throws.
		init();
		setOperatorWithOperand(comparisonOperatorEnum, operandValue);
	}
	
	/**
	 * Contstructor.
	 * @param comparisonOperatorEnum
	 * @param lowOperandValue
	 * @param highOperandValue
	 */
	public ConditionCriteriaDescriptor(ConditionCriteriaComparisonOperatorEnum comparisonOperatorEnum,
			double lowOperandValue, 
			double highOperandValue)
	{
		init();
		setOperatorWithOperand(comparisonOperatorEnum, lowOperandValue,
				highOperandValue);
	}

	/**
	 * Common initialization.
	 */
	private void init() {
		// These start as fresh instances, not the shared EMPTY_STRUCTURE_MEMBER that
		// setStructureMemberIdentifiers uses for null.
		this.firstStructureMemberIdentifier = new StructureMemberIdentifier();
		this.secondStructureMemberIdentifier = new StructureMemberIdentifier();
	}
	
	/**
	 * Always returns an empty string; the hierarchy level is not stored.
	 * 
	 * @deprecated  the hierarchy level is not stored by this class.
	 */
	@Deprecated
	public String getHierarchyLevel() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Kept only for API compatibility; the value passed in is dropped.
	 */
	@Deprecated
	public void setHierarchyLevel(final String hierarchyLevel) {
		// Nothing to do, this method does nothing
	}
	
	/**
	 * Get condition criteria comparison operator.
	 * @return	comparison operator.
	 */
	public ConditionCriteriaComparisonOperatorEnum getOperator() {
		return this.operator;
	}
	
	/**
	 * Set condition criteria comparison operator with operand.
	 * @param comparisonOperatorEnum	comparison operator enum.
	 * @param value						comparison operand.
	 */
	public void setOperatorWithOperand(ConditionCriteriaComparisonOperatorEnum comparisonOperatorEnum,
			double value) {
		if (comparisonOperatorEnum == null)
		{
			throw new IllegalArgumentException(
					TransportMessages.getMessage("query.condition.operator.null"));
		}
		
		// Range operators need two operands, so they are refused here and must go through the
		// three-argument overload.
		if ((comparisonOperatorEnum == ConditionCriteriaComparisonOperatorEnum.BETWEEN) ||
			(comparisonOperatorEnum == ConditionCriteriaComparisonOperatorEnum.NOT_BETWEEN))
		{
			throw new IllegalArgumentException(
					TransportMessages.getMessage("query.condition.operand.error",
							comparisonOperatorEnum.toString())
					);
		}
		this.operator = comparisonOperatorEnum;
		// highValue is left as it was, so after switching from a range operator it still holds the
		// old high bound and still takes part in equals and hashCode.
		this.lowValue = value;
	}
	
	/**
	 * Set condition criteria comparison operator with low and high operands.
	 * @param comparisonOperatorEnum	comparison operator enum.
	 * @param lowOperandValue			low comparison operand.
	 * @param highOperandValue			high comparison operand.
	 */
	public void setOperatorWithOperand(ConditionCriteriaComparisonOperatorEnum comparisonOperatorEnum,
			double lowOperandValue,
			double highOperandValue) {
		if (comparisonOperatorEnum == null)
		{
			throw new IllegalArgumentException(
					TransportMessages.getMessage("query.condition.operator.null"));
		}

		// Only BETWEEN and NOT_BETWEEN are accepted here; single-operand operators must use the
		// two-argument overload.
		if (!((comparisonOperatorEnum == ConditionCriteriaComparisonOperatorEnum.BETWEEN) ||
			(comparisonOperatorEnum == ConditionCriteriaComparisonOperatorEnum.NOT_BETWEEN)))
		{
			throw new IllegalArgumentException(
					TransportMessages.getMessage("query.condition.operand.error",
							comparisonOperatorEnum.toString())
					);
		}
		this.operator = comparisonOperatorEnum;
		this.lowValue = lowOperandValue;
		this.highValue = highOperandValue;
	}

	/**
	 * Get low value operand.
	 * @return low value operand.
	 */
	public double getValue() {
		// Same as getLowValue, since a single-operand criterion stores its operand as the low
		// value.
		return lowValue;
	}
	
	/**
	 * Get low value operand.
	 * @return low value operand.
	 */
	public double getLowValue() {
		return lowValue;
	}

	/**
	 * Get high value operand.
	 * @return high value operand.
	 */
	public double getHighValue() {
		return highValue;
	}

	public StructureMemberIdentifier getFirstStructureMemberIdentifier() 
	{
		return this.firstStructureMemberIdentifier;
	}

	public StructureMemberIdentifier getSecondStructureMemberIdentifier()
	{
		return this.secondStructureMemberIdentifier;
	}

	public void setStructureMemberIdentifiers(
			final StructureMemberIdentifier firstStructureMemberIdentifier,
			final StructureMemberIdentifier secondStructureMemberIdentifier)
	{
		// A null argument is replaced with the shared empty member, so both fields stay non-null
		// for equals and hashCode.
		if (firstStructureMemberIdentifier == null)
		{
			this.firstStructureMemberIdentifier = StructureMemberIdentifier.EMPTY_STRUCTURE_MEMBER;
		}
		else
		{
			this.firstStructureMemberIdentifier = firstStructureMemberIdentifier;
		}
		
		if (secondStructureMemberIdentifier == null)
		{
			this.secondStructureMemberIdentifier = StructureMemberIdentifier.EMPTY_STRUCTURE_MEMBER;
		}
		else
		{ 
			// A non-empty second member is refused when the first is empty. The first field has
			// already been assigned by then, so a throw leaves it changed.
			if (this.firstStructureMemberIdentifier.isEmpty() && 
			    !secondStructureMemberIdentifier.isEmpty())
			{
				throw new IllegalArgumentException(
						TransportMessages.getMessage("query.condition.structure.member.illegal.state"));
			}
				
			this.secondStructureMemberIdentifier = secondStructureMemberIdentifier;
		}
	}

	/**
	 * Uses the same fields as equals. operator is never null after either constructor, because
	 * both throw on a null operator.
	 */
	@Override
	public int hashCode()
	{
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + firstStructureMemberIdentifier.hashCode();
		long temp;
		temp = Double.doubleToLongBits(highValue);
		result = PRIME * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(lowValue);
		result = PRIME * result + (int) (temp ^ (temp >>> 32));
		result = PRIME * result + operator.hashCode();
		result = PRIME * result + secondStructureMemberIdentifier.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ConditionCriteriaDescriptor other = (ConditionCriteriaDescriptor) obj;
		if (!this.firstStructureMemberIdentifier.equals(other.firstStructureMemberIdentifier))
			return false;
		// doubleToLongBits treats NaN as equal to itself and 0.0 as different from -0.0, in line
		// with hashCode.
		if (Double.doubleToLongBits(highValue) != Double.doubleToLongBits(other.highValue))
			return false;
		if (Double.doubleToLongBits(lowValue) != Double.doubleToLongBits(other.lowValue))
			return false;
		if (!operator.equals(other.operator))
			return false;
		if (!secondStructureMemberIdentifier.equals(other.secondStructureMemberIdentifier))
			return false;
		return true;
	}

	public String toString(final int indent) {
    final ToStringHelper helper = new ToStringHelper(ConditionCriteriaDescriptor.class, indent);
    helper.addAttribute("firstStructureMemberIdentifier", this.firstStructureMemberIdentifier);
    helper.addAttribute("secondStructureMemberIdentifier", this.secondStructureMemberIdentifier);
    helper.addAttribute("operator", this.operator.toString());
    helper.addAttribute("lowValue", Double.valueOf(this.lowValue));
    helper.addAttribute("highValue", Double.valueOf(this.highValue));
    return helper.getResult();
  }
}
