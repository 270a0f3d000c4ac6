package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.Properties;

/**
 * Represents the cellset for a query. This is essentially a combination of AxisResultSet (one for each axis) and CellResultSet.
 * 
 * 
 */
public interface CubeViewResult
{
	/**
	 * Axis index selects one of the per-axis result sets.
	 */
	public AxisResultSet getAxisResultSet(int axis);

	public CellResultSet getCellResultSet();

	/**
	 * Properties for the whole result, not for a single axis.
	 */
	public Properties getProperties();

	/**
	 * The implementation should perform disposal of the object here.
	 * After this call is invoked, the object should be unusable.
	 */
	public void close();
}
