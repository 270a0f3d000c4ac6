package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * A bounded run of members from a member result set; close it to release its cursor too.
 */
public interface OdaMemberSequence {
	
	/**
	 * Returns the number of members in this sequence.
	 * 
	 * @return The number of members in this sequence.
	 * @throws DataAccessException Thrown if an error occurs while counting members.
	 */
	public abstract int getMemberCount() throws DataAccessException;
	
    /**
     * Returns an unbounded iterator for sequential access to this sequence's members.
     * 
     * @return An unbounded iterator for this sequence.
     * @throws DataAccessException Thrown if an error occurs while fetching the iterator.
     */
	public abstract OdaMemberCursor getCursor() throws DataAccessException;
	
	/**
	 * Close the member sequence, closing its cursor as well.
	 */
	public abstract void close();

}
