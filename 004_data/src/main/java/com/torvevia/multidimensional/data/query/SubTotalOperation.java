package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * Fixed set of sub-total operations; each constant pairs an integer code (1 to 11) with the name
 * returned by toString, and getEnum maps the code back.
 */
public class SubTotalOperation implements SOFAEnum
{

	public static final SubTotalOperation SUM = new SubTotalOperation(1, "SUM");
	public static final SubTotalOperation AVG = new SubTotalOperation(2, "AVG");
	public static final SubTotalOperation MAX = new SubTotalOperation(3, "MAX");
	public static final SubTotalOperation MIN = new SubTotalOperation(4, "MIN");
	public static final SubTotalOperation CNT = new SubTotalOperation(5, "CNT");
	public static final SubTotalOperation MED = new SubTotalOperation(6, "MED");
	public static final SubTotalOperation VAR = new SubTotalOperation(7, "VAR");
	public static final SubTotalOperation SDV = new SubTotalOperation(8, "SDV");
	public static final SubTotalOperation AGR = new SubTotalOperation(9, "AGR");
	public static final SubTotalOperation VARP = new SubTotalOperation(10, "VARP");
	public static final SubTotalOperation SDVP = new SubTotalOperation(11, "SDVP");

	/**
	 * Returns the shared constant for a code, so results can be compared with ==; any code outside
	 * 1 to 11 throws IllegalArgumentException.
	 */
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

	/**
	 * Returns a new Integer on each call, so compare the results with equals rather than ==.
	 */
	public Integer getInteger()
	{
		return new Integer(val);
	}

	public String toString()
	{
		return this.name;
	}

}
