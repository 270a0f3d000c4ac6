package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Multi-axis query result from which rectangular datasets are cut by start and length per axis.
 */
public interface OdaResultSet {
	
	/**
	 * Returns a dataset for the specified range.
	 * 
	 * @param startIndex zero-relative starting position on each axis.
	 * @param lengths Number of elements to retrieve on each axis.
	 * @return The <code>OdaDataset</code> representing this range.  Never
	 * returns null.
	 * @throws DataAccessException Thrown if an error occurs while creating the result dataset.
	 */
	public abstract OdaDataset getDataset(int[] startIndex, int[] lengths) throws DataAccessException;

	/**
	 * Returns a dataset containing values in this result set for all of the axes.
	 * 
	 * @see #getDataset(int[] startIndex, int[] lengths)
	 * @return The <code>OdaDataset</code> representing these ranges.  Never
	 * returns null.
	 * @throws DataAccessException Thrown if an error occurs while creating the result dataset.
	 */
	public abstract OdaDataset getDataset() throws DataAccessException;
	
	/**
	 * Gets the length of the specified axis.
	 * @param viewAxisOrdinal zero-relative view axis (columns, rows, pages, etc.).
	 * @return The size of the specified view axis.
	 * @throws DataAccessException Thrown if a tuple cannot be found for this (possibly
	 * empty) axis or if some other error occurs while calculating this dimension.
	 */
	public abstract int getAxisLength(int viewAxisOrdinal) throws DataAccessException;
	
	/*
	 * Return the product of all view axis lengths.
	 * @return The number of cells in this result set.
	 */
	public abstract long getCellCount() throws DataAccessException;
	
	/**
	 * Gets the number of hierarchies on the specified view axis.
	 * @param viewAxisOrdinal zero-relative axis ordinal.
	 * @return the number of hierarchies in the specified view axis.
	 */
	public abstract int getAxisHierarchyCount(int viewAxisOrdinal);
	
	/**
	 * Gets the number of view axes in this result set.
	 * @return The number of view axes for this result set .
	 */
	public abstract int getViewAxisCount();
	
}
