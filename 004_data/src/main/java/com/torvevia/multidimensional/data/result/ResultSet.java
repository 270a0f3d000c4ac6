/*
 * Read side of a query result: per-axis hierarchy counts and lengths, the total cell count, and
 * datasets over all cells or a start/end range.
 */
package com.torvevia.multidimensional.data.result;

public interface ResultSet {
	public int getAxisHierarchyCount(int axisOrdinal);

	public int getAxisLength(int axisOrdinal) throws DataAccessException;

	public long getCellCount() throws DataAccessException;

	public Dataset getDataset(int[] starts, int[] ends) throws DataAccessException;

	public Dataset getDataset() throws DataAccessException;

	public int getViewAxisCount();
}
