/*
 * Describes one highlight rule as a priority, a comparison operator and two numeric operands, and
 * derives an inverted priority from the fixed 1 to 9 scale.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight;

import com.torvevia.multidimensional.sdk.framework.query.exceptionhighlight.ExceptionOperator;

/**
 * Rule Snapshot object.
 */
public class ExceptionRuleSnapshot
{
	/**
	 * Bounds of the priority scale; MAX_PRIORITY also drives getInvertedPriority, so changing it
	 * shifts every inverted value.
	 */
	public static final int MIN_PRIORITY = 1;
	public static final int MAX_PRIORITY = 9;

	private int priority;
	private ExceptionOperator operator;
	/**
	 * Both operands default to 0.0 and are stored as given; this class never reads the operator to
	 * decide which of them matter.
	 */
	private double firstValue;
	private double secondValue;

	private ExceptionRuleSnapshot()
	{
	}

	public static ExceptionRuleSnapshot getInstance()
	{
		return new ExceptionRuleSnapshot();
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public int getPriority()
	{
		return priority;
	}

	/**
	 * Invert priority. For example:
	 *  if priority = 1, then return 10 - 1 = 9
	 *  if priority = 3, then return 10 - 3 = 7
	 *  ...
	 *  if priority = 9, then return 10 - 9 = 1
	 */
	public int getInvertedPriority()
	{
		return MAX_PRIORITY + 1 - priority;
	}

	public void setOperator(ExceptionOperator operator)
	{
		this.operator = operator;
	}

	public ExceptionOperator getOperator()
	{
		return operator;
	}

	public void setFirstValue(double firstValue)
	{
		this.firstValue = firstValue;
	}

	public double getFirstValue()
	{
		return firstValue;
	}

	public void setSecondValue(double secondValue)
	{
		this.secondValue = secondValue;
	}

	public double getSecondValue()
	{
		return secondValue;
	}
}
