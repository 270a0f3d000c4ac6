package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * A rectangular block of a result set, read through its cursor, with lengths per axis and an
 * optional slice tuple.
 */
public interface OdaDataset {
	
	/**
	 * Gets a cursor for this result set.
	 * 
	 * @return the cursor.
	 * @throws DataAccessException Thrown if an error occurs while fetching the cursor.
	 */
	OdaDatasetCursor getCursor() throws DataAccessException;

	/**
	 * Gets the number of tuples in this query dataset for the specified axis.
	 * 
	 * @param axisIndex the index of the axis to measure.
	 * @return The size of this dataset in the specified zero-based axis.
	 * @throws DataAccessException Thrown if an error occurs while calculating this dimension.
	 */
	int getAxisLength(int axisIndex) throws DataAccessException;
	
	/**
	 * Gets the number of tuples in this query dataset.
	 * 
	 * @return The number of cells in this query result dataset.
	 * @throws DataAccessException Thrown if an error occurs while calculating the cell count.
	 */
	long getCellCount() throws DataAccessException;

	/**
	 * Returns the slice tuple associated with this dataset.
	 * 
	 * @return The slice tuple.  May return null indicating that no slice is set on this dataset.
	 * @throws DataAccessException Thrown if an error occurs while retrieving the slice tuple for this dataset.
	 */
    OdaTuple getSliceTuple()  throws DataAccessException;

	/**
	 * Releases the dataset; declares no DataAccessException, unlike the other methods here.
	 */
	void close();

}
