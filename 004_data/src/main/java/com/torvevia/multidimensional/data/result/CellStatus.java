/*
 * Lists the statuses a cell can report. Codes start at 0 for OK, not 1 as in the sub-total enums.
 * getEnum maps 0 to 5 back to constants and rejects anything else.
 */
package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *	Represents the status of a cell
 */
public enum CellStatus  implements SOFAEnum
{
	OK(0),
	NULL(1),
	TRUNCATED(2),
	UNAVAILABLE(3),
	PERMISSION_DENIED(4),
	ERROR(5);

	public static CellStatus getEnum(int val)
	{
		switch(val)
		{
			case 0: return OK;
			case 1: return NULL;
			case 2: return TRUNCATED;
			case 3: return UNAVAILABLE;
			case 4: return PERMISSION_DENIED;
			case 5: return ERROR;
			default: throw new IllegalArgumentException();
		}
	}

	private int val;

	private CellStatus(int val)
	{
		this.val = val;

	}

	public Integer getInteger()
	{
		return new Integer(val);
	}

}
