/*
 * Gives axis lengths, cell count, a slice tuple and a DatasetCursor over the cells; close releases
 * the dataset.
 */
package com.torvevia.multidimensional.data.result;

public interface Dataset {
	public void close();

	public int getAxisLength(int axisOrdinal) throws DataAccessException;

	public long getCellCount() throws DataAccessException;

	public DatasetCursor getCursor() throws DataAccessException;

	public Tuple getSliceTuple() throws DataAccessException;
}
