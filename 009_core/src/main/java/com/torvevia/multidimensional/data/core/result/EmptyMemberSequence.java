package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberSequence;

/**
 * OdaMemberSequence implementation for empty sequences.<br>
 * <br>
 * <b>Lifecycle: </b>depends on the instance.<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */
public class EmptyMemberSequence implements OdaMemberSequence {

	public static EmptyMemberSequence getInstance() {
		return Singleton.instance;
	}

	//###############################################################################

	private static final class Singleton 
	{
		private static final EmptyMemberSequence instance = new EmptyMemberSequence();
	}

	//###############################################################################

	private EmptyMemberSequence() 
	{
		//nothing to do.
	}

	/** @see OdaMemberSequence#close() */
	public void close() 
	{
		//nothing to do.
	}

	/** @see OdaMemberSequence#getCursor() */
	public OdaMemberCursor getCursor() 
	{
		// Returns the shared empty cursor, whose next() is always false.
		return EmptyMemberCursor.getInstance();
	}

	/** @see OdaMemberSequence#getMemberCount() */
	public int getMemberCount() 
	{
		return 0;
	}	

}
