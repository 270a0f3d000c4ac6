/*
 * Adds a free-form expression string to the shared calculation fields; instances come only from
 * getInstance because the constructor is private.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation;

/**
 * Custom calculation snapshot object.
 */
public class CustomCalculationSnapshot extends CalculationSnapshot
{
	private String expression;

	private CustomCalculationSnapshot()
	{
	}

	public static CustomCalculationSnapshot getInstance()
	{
		return new CustomCalculationSnapshot();
	}

	public void setExpression(String expression)
	{
		this.expression = expression;
	}

	public String getExpression()
	{
		return expression;
	}
}
