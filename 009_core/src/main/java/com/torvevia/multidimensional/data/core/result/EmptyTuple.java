package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;

/**
 * No-op tuple for empty results<br>
 * <br>
 * <b>Lifecycle: </b>singleton<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */
public final class EmptyTuple implements OdaTuple 
{
	public static EmptyTuple getInstance() 
	{
		return Singleton.instance;
	}

	//###############################################################################

	private static final class Singleton 
	{
		private static final EmptyTuple instance = new EmptyTuple();

	}

	//###############################################################################

	/**
	 * FIXME this should throw an exception as per Cursor
	 * 
	 * @see com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple#getMemberCursor()
	 */
	public OdaMemberCursor getMemberCursor() 
	{
		return EmptyMemberCursor.getInstance();
	}
}
