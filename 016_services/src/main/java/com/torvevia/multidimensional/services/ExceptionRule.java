package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class ExceptionRule implements Loggable
{
	/**
	 * Priorities run from 1 (highest) to 9 (lowest); both constructors enforce this, the setter
	 * does not.
	 */
	private static final int PRIORITY_MIN_VALUE = 1;
	private static final int PRIORITY_MAX_VALUE = 9;

	public enum ExceptionRuleOperator{
		//Unary operators: take a single value
		EQUAL(1),
		NOT_EQUAL(1),
		LESS_THAN(1),
		GREATER_THAN(1),
		LESS_EQUAL(1),
		GREATER_EQUAL(1),
		//Binary operators: take a Low and High values
		BETWEEN(2),
		NOT_BETWEEN(2);

		/**
		 * Decides which constructor accepts the operator: 1 for the single-value one, 2 for the
		 * low/high one.
		 */
		private final int numOperands;

		ExceptionRuleOperator(int numOperands) {
			this.numOperands = numOperands;
		}

		public int getNumOperands() {
			return numOperands;
		}
	} 
	
	private ExceptionRuleOperator operator;
	private int priority; 
	private double lowValue;
	private double highValue; 

	/**
	 * Constructor for a rule with an Unary operator (which takes a single value).
	 * @param int - the rule priority: 1 being the highest, 9 the lowest
	 * @param ExceptionRuleOperator - the rule operator
	 * @param double - the value to compare to.
	 * @throws IllegalArgumentException if priority not in the correct range or operator is null or not a unary operator
	 */
	public ExceptionRule(int priority, ExceptionRuleOperator operator, double value)
	{
		if(priority < PRIORITY_MIN_VALUE || priority > PRIORITY_MAX_VALUE)
	        throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.priority.invalid", priority));
		if(operator == null)
			throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.operator.null"));
		if(operator.numOperands != 1)
			throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.operator.invalid.number.of.operands", operator.name()));
		// highValue stays 0.0 for single-operand rules.
		this.priority = priority;
		this.operator = operator;
		this.lowValue = value;
	}
	
	/**
	 * Constructor for a rule with a Binary operator (which takes a 2 values for a comparison).
	 * @param int - the rule priority: 1 being the highest, 9 the lowest
	 * @param {@link ExceptionRuleOperator} - the rule operator
	 * @param double - the low value to compare to.
	 * @param double - the high value to compare to.
	 * @throws {@link IllegalArgumentException} if priority not in the correct range or operator is null, not a binary operator,
	 * or if lowValue > highValue.
	 */
	public ExceptionRule(int priority, ExceptionRuleOperator operator, double lowValue, double highValue)
	{
		if(priority < PRIORITY_MIN_VALUE || priority > PRIORITY_MAX_VALUE)
	        throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.priority.invalid", priority));
		if(operator == null)
			throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.operator.null"));
		if(operator.numOperands != 2)
			throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.operator.invalid.number.of.operands", operator.name()));
		// Equal low and high values are allowed; only low greater than high is rejected.
		if(lowValue > highValue)
			throw new IllegalArgumentException(TransportMessages.getMessage("exception.rule.low.value.greater.than.high.value", lowValue, highValue));
			
		this.priority = priority;
		this.operator = operator;
		this.lowValue = lowValue;
		this.highValue = highValue;
	}

	public int getPriority()
	{
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	/**
	 * @return the lowValue
	 */
	public double getValue()
	{
		return lowValue;
	}

	/**
	 * @param value the lowValue to set
	 */
	public void setValue(double value)
	{
		this.lowValue = value;
	}

	/**
	 * @return the lowValue
	 */
	public double getLowValue()
	{
		return lowValue;
	}

	/**
	 * @param lowValue the lowValue to set
	 */
	public void setLowValue(double lowValue)
	{
		this.lowValue = lowValue;
	}

	/**
	 * @return the highValue
	 */
	public double getHighValue()
	{
		return highValue;
	}

	/**
	 * @param highValue the highValue to set
	 */
	public void setHighValue(double highValue)
	{
		this.highValue = highValue;
	}

	/**
	 * @return the operator
	 */
	public ExceptionRuleOperator getOperator()
	{
		return operator;
	}

	/**
	 * @param operator the operator to set
	 */
	public void setOperator(ExceptionRuleOperator operator)
	{
		this.operator = operator;
	}

	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(ExceptionRule.class, indent);
		helper.addAttribute("operator", operator.toString());
		helper.addAttribute("priority", this.priority);
		helper.addAttribute("lowValue", this.lowValue);
		helper.addAttribute("highValue", this.highValue);
		return helper.getResult();
	}

}
