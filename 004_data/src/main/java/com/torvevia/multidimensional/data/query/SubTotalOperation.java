/*
 * Lists eleven sub-total operations. Each one is paired with a fixed integer code from 1 to 11 and
 * a display name equal to its constant name, which toString returns; getEnum maps a code back to
 * its constant.
 */
package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

public enum SubTotalOperation implements SOFAEnum
{

	SUM(1, "SUM"),
	AVG(2, "AVG"),
	MAX(3, "MAX"),
	MIN(4, "MIN"),
	CNT(5, "CNT"),
	MED(6, "MED"),
	VAR(7, "VAR"),
	SDV(8, "SDV"),
	AGR(9, "AGR"),
	VARP(10, "VARP"),
	SDVP(11, "SDVP");

	public static SubTotalOperation getEnum(int val)
	{
		switch(val)
		{
			case 1: return SUM;
			case 2: return AVG;
			case 3: return MAX;
			case 4: return MIN;
			case 5: return CNT;
			case 6: return MED;
			case 7: return VAR;
			case 8: return SDV;
			case 9: return AGR;
			case 10: return VARP;
			case 11: return SDVP;
			// Any code outside 1 to 11, such as 0 or 12, has no constant and is rejected here.
			default: throw new IllegalArgumentException();
		}
	}

	private int val;
	private final String name;

	private SubTotalOperation(int val, String name)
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
		return this.name;
	}

}
