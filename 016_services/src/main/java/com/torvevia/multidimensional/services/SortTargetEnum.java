package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Information regarding MemberDescriptor field that determine value by which member is sorted
 */
public final class SortTargetEnum
{
	private static final int CAPTION_ID = 0;
	private static final int NAME_ID = 1;
	private static final int UNIQUE_NAME_ID = 2;

	/**
	 * Numeric id, 0 to 2, which getEnum maps back to the matching shared instance.
	 */
	private int val;

	public static final SortTargetEnum CAPTION = new SortTargetEnum(CAPTION_ID);
	public static final SortTargetEnum NAME = new SortTargetEnum(NAME_ID);
	public static final SortTargetEnum UNIQUE_NAME = new SortTargetEnum(UNIQUE_NAME_ID);
	
	/** To prevent creation outside this file */
	private SortTargetEnum(int val)
	{
		this.val = val;
	}

	/**
	 * Return SortTargetEnum enum corresponding to input value
	 * 
	 * @param val
	 * @throws IllegalArgumentException
	 *             if no enum value can be mapped to the input value
	 * @return SortTargetEnum corresponding to the input value
	 */
	public static SortTargetEnum getEnum(final int val)
	{
		SortTargetEnum sortTarget;
		switch (val)
		{
		case CAPTION_ID :
			sortTarget = CAPTION;
			break;
		case NAME_ID :
			sortTarget = NAME;
			break;
		case UNIQUE_NAME_ID :
			sortTarget = UNIQUE_NAME;
			break;
		// Ids outside 0 to 2 are rejected with a localized message naming the value.
		default :
			throw new IllegalArgumentException(TransportMessages.getMessage("sort.target.enum.exception.unsupported.type", Integer.toString(val)));
		}
		return sortTarget;
	}
	
	public int getValue()
	{
		return this.val;
	}
	
	/**
	 * Return string of SortTargetEnum
	 * @return string
	 */
	@Override
	public String toString()
	{
		String value = null;
		
		switch (this.val)
		{
		case CAPTION_ID :
			value = "Caption";
			break;
		case NAME_ID :
			value = "Name";
			break;
		case UNIQUE_NAME_ID :
			// This label text is returned exactly as written, so anything matching on it must use
			// the same spelling.
			value = "Uniuqe Name";
			break;
		default:
			value = "Unknown Target";
		}
			
		return value;
	}	
}
