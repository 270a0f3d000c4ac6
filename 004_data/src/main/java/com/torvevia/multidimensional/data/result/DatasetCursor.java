/*
 * next advances; getCell and getTuple read the current position.
 */
package com.torvevia.multidimensional.data.result;

public interface DatasetCursor {
	public Cell getCell();

	public Tuple getTuple(int axisOrdinal);

	public Tuple getTuple();

	public boolean next() throws DataAccessException;
}
