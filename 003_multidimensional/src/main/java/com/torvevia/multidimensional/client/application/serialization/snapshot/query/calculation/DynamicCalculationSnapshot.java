/*
 * Extends the shared calculation fields with a measure member unique name and an operator, both
 * stored as given and null until set.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation;

import com.torvevia.multidimensional.sdk.framework.query.calculation.DynamicCalculationOperator;

/**
 * Dynamic calculation snapshot object.
 */
public class DynamicCalculationSnapshot extends CalculationSnapshot
{
	private String measureMemberUniqueName;	
	private DynamicCalculationOperator operatorType;
	
	/**
	 * Private so that getInstance is the only way to create an instance; each call returns a new,
	 * independent object.
	 */
	private DynamicCalculationSnapshot()
	{
	}

	public static DynamicCalculationSnapshot getInstance()
	{
		return new DynamicCalculationSnapshot();
	}

	public void setMeasureMemberUniqueName(String measureMemberUniqueName)
	{
		this.measureMemberUniqueName = measureMemberUniqueName;
	}

	public String getMeasureMemberUniqueName()
	{
		return measureMemberUniqueName;
	}

	public void setOperatorType(DynamicCalculationOperator operatorType)
	{
		this.operatorType = operatorType;
	}

	public DynamicCalculationOperator getOperatorType()
	{
		return operatorType;
	}
}
