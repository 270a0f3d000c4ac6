package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Members of a query result, read as whole sequences or as sequences over a position range.
 */
public interface OdaMemberResultSet {	
	
    /**
     * @return the number of rows in the result set
     */
    public abstract int getCount();

	/**
	 * Returns a member sequence containing members for the specified position range.
	 * 
	 * @param startPosition starting position.  
	 * @param endPosition ending position.  
	 * @return The <code>OdaMemberSequence</code> representing this range.  Never
	 * returns null.
	 * @throws DataAccessException Thrown if an error occurs while creating the result sequence.
	 */
	public abstract OdaMemberSequence getSequence(int startPosition, int endPosition)
													throws DataAccessException;
	
	/**
	 * Returns a member sequence containing all members in this result set.
	 * 
	 * @see #getSequence(int startPosition, int endPosition)
	 * @return The <code>OdaMemberSequence</code> representing this range.  Never
	 * returns null.
	 * @throws DataAccessException Thrown if an error occurs while creating the result sequence.
	 */
	public abstract OdaMemberSequence getSequence() throws DataAccessException;
	
}
