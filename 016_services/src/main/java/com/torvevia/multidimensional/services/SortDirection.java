package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Type-safe direction constant; only the two shared instances exist, so identity comparison works.
 */
public class SortDirection
{
	private static final int ASCENDING_ID = 0;
	private static final int DESCENDING_ID = 1;

	public static final SortDirection ASCENDING = new SortDirection(ASCENDING_ID);
	public static final SortDirection DESCENDING = new SortDirection(DESCENDING_ID);

	private int direction = ASCENDING_ID;

	/** To prevent creation outside this file */
	private SortDirection(int dir)
	{
		this.direction = dir;
	}

	/**
	 * Return SortDirection enum corresponding to input value
	 * 
	 * @param dir
	 * @throws IllegalArgumentException
	 *             if no direction can be mapped to the input value
	 * @return SortDirection corresponding to the input value
	 */
	public SortDirection getEnum(int dir)
	{
		SortDirection sortDirection = null;

		switch (dir)
		{
		case ASCENDING_ID:
			sortDirection = ASCENDING;
			break;
		case DESCENDING_ID:
			sortDirection = DESCENDING;
			break;
		// Any id other than 0 or 1 is rejected with a localized message naming the value.
		default:
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("memberset.sort.direction.enum.exception.unsupported.type", Integer.toString(dir)));
		}
		}

		return sortDirection;
	}

	@Override
	public String toString()
	{
		String value = null;

		switch (this.direction)
		{
		case ASCENDING_ID:
			value = "Ascending";
			break;
		case DESCENDING_ID:
			value = "Descending";
			break;
		// Unreachable while the constructor is private and only the two ids are used.
		default:
			value = "Unknown direction";
		}

		return value;
	}
}
