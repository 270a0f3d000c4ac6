/*
 * Models the six search targets as a CORBA-style enum. Each constant is a singleton carrying its
 * ordinal, and from_int maps an ordinal back to that singleton, so the wire form is just an
 * integer.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class SearchTargetTypeEnum implements IDLEntity
{

//--------------------------------------
// Values
//--------------------------------------

	private static SearchTargetTypeEnum[] _values = new SearchTargetTypeEnum[6];
	
	public static final int _SEARCH_TARGET_NAME   = 0;
	public static final SearchTargetTypeEnum SEARCH_TARGET_NAME =
			new SearchTargetTypeEnum( _SEARCH_TARGET_NAME);
			
	public static final int _SEARCH_TARGET_SHORT_TEXT   = 1;
	public static final SearchTargetTypeEnum SEARCH_TARGET_SHORT_TEXT =
			new SearchTargetTypeEnum( _SEARCH_TARGET_SHORT_TEXT);
			
	public static final int _SEARCH_TARGET_MIDDLE_TEXT   = 2;
	public static final SearchTargetTypeEnum SEARCH_TARGET_MIDDLE_TEXT =
			new SearchTargetTypeEnum( _SEARCH_TARGET_MIDDLE_TEXT);
			
	public static final int _SEARCH_TARGET_LONG_TEXT   = 3;
	public static final SearchTargetTypeEnum SEARCH_TARGET_LONG_TEXT =
			new SearchTargetTypeEnum( _SEARCH_TARGET_LONG_TEXT);
			
	public static final int _SEARCH_TARGET_CAPTION   = 4;
	public static final SearchTargetTypeEnum SEARCH_TARGET_CAPTION =
			new SearchTargetTypeEnum( _SEARCH_TARGET_CAPTION);
			
	public static final int _SEARCH_TARGET_ATTRIBUTE   = 5;
	public static final SearchTargetTypeEnum SEARCH_TARGET_ATTRIBUTE =
			new SearchTargetTypeEnum( _SEARCH_TARGET_ATTRIBUTE);
			
	public int value ()
	{
		return _value;
	}
	
	/**
	 * Plain array lookup. Values 0 to 5 return the matching constant, for example from_int(3)
	 * gives SEARCH_TARGET_LONG_TEXT. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static SearchTargetTypeEnum from_int (int value)
	{
		return _values[value];
	}

	/**
	 * Registers itself in _values at its own ordinal. This works only because _values is declared,
	 * and so initialized, before the constants. A repeated ordinal would overwrite the earlier
	 * entry.
	 */
	protected SearchTargetTypeEnum( int value)
	{
		_values[value] = this;		
		_value = value;
	}
	
	// Data Fields
	private int _value;
}
