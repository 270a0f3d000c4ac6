package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Forward-only cursor shared by dataset and member cursors; callers advance with next() before
 * reading.
 */
public interface OdaCursor {
	
	/**
	 * Moves to the next dataset or tuple.
	 * 
	 * @return True if the new current tuple is valid;
	 * false if there are no more datasets or tuples.
	 * @throws DataAccessException thrown if an error occurs while fetching the new tuple.
	 */
	public boolean next() throws DataAccessException;


}
