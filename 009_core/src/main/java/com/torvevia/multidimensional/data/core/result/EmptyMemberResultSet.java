package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence;

/**
 * OdaMemberResult implementation for empty results.<br>
 * <br>
 * <b>Lifecycle: </b>depends on the instance.<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */
public class EmptyMemberResultSet implements OdaMemberResultSet {

	/**
	 * Always returns the same shared instance, with a count of zero.
	 */
	public static EmptyMemberResultSet getInstance() {
		return Singleton.instance;
	}

	//###############################################################################

	private static final class Singleton 
	{
		private static final EmptyMemberResultSet instance = new EmptyMemberResultSet();
	}

	//###############################################################################

	private EmptyMemberResultSet() 
	{
		//nothing to do.
	}

	/** @see OdaMemberResultSet#getCount() */
	public int getCount() 
	{
		return 0;
	}

	/** @see OdaMemberResultSet#getSequence(int, int) */
	public OdaMemberSequence getSequence(final int start,
	                                     final int end) 
	{
		return EmptyMemberSequence.getInstance();
	}

	/** @see OdaMemberResultSet#getSequence() */
	public OdaMemberSequence getSequence() 
	{
		return EmptyMemberSequence.getInstance();
	}	

}
