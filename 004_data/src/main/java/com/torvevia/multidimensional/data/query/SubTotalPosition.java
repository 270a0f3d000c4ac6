/*
 * Lists the four places a sub-total can sit: the start or end of an axis, or the start or end of a
 * dimension. Each has an integer code from 1 to 4, which getEnum maps back, and a name, which
 * toString returns.
 */
package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

public enum SubTotalPosition implements SOFAEnum
{

	AXIS_START(1, "AXIS_START"),
	AXIS_END(2, "AXIS_END"),
	DIMENSION_START(3, "DIMENSION_START"),
	DIMENSION_END(4, "DIMENSION_END");

	public static SubTotalPosition getEnum(int val)
	{
		switch(val)
		{
			case 1: return AXIS_START;
			case 2: return AXIS_END;
			case 3: return DIMENSION_START;
			case 4: return DIMENSION_END;
			default: throw new IllegalArgumentException();
		}
	}

	private int val;
	private String name;

	private SubTotalPosition(int val, String name)
	{
		this.val = val;
		this.name = name;
	}

	public Integer getInteger()
	{
		return new Integer(val);
	}

	public String toString()
	{
		return name;
	}
}
