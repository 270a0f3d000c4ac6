package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 *The DatasetRangeCalculator allows a
 * class to calculate things about a dataset such as its size without
 * knowing the specific way in which the dataset size is determined.  Different
 * DatasetRangeCalculator implementations are free to use specifications or
 * datasets in order to calculate the range properties.
 *
 */
public interface DatasetRangeCalculator {

    /**
     * Returns the number of view axes in this dataset.
     * @return The number of view axes in this dataset.
     */
	public int getViewAxisCount();
	
	/**
	 * Gets the length of the specified axis.
	 * @param viewAxisOrdinal zero-relative view axis (columns, rows, pages, etc.).
	 * @return The size of the specified view axis.
	 * @throws DataAccessException Thrown if a tuple cannot be found for this (possibly
	 * empty) axis or if some other error occurs while calculating this dimension.
	 */
	public abstract int getAxisLength(int viewAxisOrdinal) throws DataAccessException;
	
}
