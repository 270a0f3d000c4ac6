/*
 * Lists the sub-total types ALL, VISIBLE and HIDDEN with codes 1 to 3. getEnum turns a code back
 * into its constant and throws IllegalArgumentException for any other value.
 */
package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

public enum SubTotalType  implements SOFAEnum
{

	ALL(1, "ALL"),
	VISIBLE(2, "VISIBLE"),
	HIDDEN(3, "HIDDEN");

	public static SubTotalType getEnum(int val)
	{
		switch(val)
		{
			case 1: return ALL;
			case 2: return VISIBLE;
			case 3: return HIDDEN;
			default: throw new IllegalArgumentException();
		}
	}

	private int val;
	private String name;

	private SubTotalType(int val, String name)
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
