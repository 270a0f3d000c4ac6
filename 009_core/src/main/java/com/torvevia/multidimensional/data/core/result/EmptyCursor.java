package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.result.Cursor;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Convenience class that holds common behaviour for empty cursors.<br>
 * <br>
 * <b>Lifecycle: </b>depends on the particular instance.<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */
public abstract class EmptyCursor 
	implements
		Cursor 
{
	/**
	 * Shared by all empty cursors to build the message for the invalid-position exception.
	 */
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	//###############################################################################

	/**
	 * Default constructor.
	 */
	protected EmptyCursor() 
	{
		//nothing to do.
	}

	/** @see Cursor#beforeFirst() */
	public void beforeFirst() throws DataAccessException 
	{
		//nothing to do.
	};

	/** @see com.torvevia.multidimensional.data.result.Cursor#next() */
	public boolean next() throws DataAccessException {
		return false;
	}	

	/**
	 * Convenience method to create an invalid position exception.
	 * 
	 * @return the pre-built exception.
	 */
	protected final IllegalStateException getInvalidPositionException() 
	{
		return new IllegalStateException(messages.getStringWithErrorCode("EmptyCursor.invalidCursorPosition.error",
		                                                                 new Object[0]));
	}
}
