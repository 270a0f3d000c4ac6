package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Strategy for the length of a view axis, backed by either a dataset or an execution
 * specification.
 */
public interface AxisLengthCalculator {

	/**
	 * Returns the length of the specified axis.
	 * @param viewAxisOrdinal axis
	 * @return the axis length.
     * @throws DataAccessException Thrown if the value cannot be fetched for
     *  some reason.
	 */
	public int getAxisLength(int viewAxisOrdinal)  throws DataAccessException;
}
