/*
 * Pairs an integer priority with a palette color and symbol; all three are stored exactly as
 * given, with no range check.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight;

import com.torvevia.multidimensional.sdk.framework.palette.PaletteColor;
import com.torvevia.multidimensional.sdk.framework.palette.PaletteSymbol;

/**
 * Priority snapshot object.
 */
public class ExceptionPrioritySnapshot
{
	/**
	 * Defaults to 0 until set, below the 1 to 9 range declared in ExceptionRuleSnapshot; color and
	 * symbol stay null until set.
	 */
	private int priority;
	private PaletteColor color;
	private PaletteSymbol symbol;

	private ExceptionPrioritySnapshot()
	{
	}

	public static ExceptionPrioritySnapshot getInstance()
	{
		return new ExceptionPrioritySnapshot();
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public int getPriority()
	{
		return priority;
	}

	public void setColor(PaletteColor color)
	{
		this.color = color;
	}

	public PaletteColor getColor()
	{
		return color;
	}

	public void setSymbol(PaletteSymbol symbol)
	{
		this.symbol = symbol;
	}

	public PaletteSymbol getSymbol()
	{
		return symbol;
	}
}
