package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;

/**
 * Represents the MDX object of the same name. This object holds a scalar array of cells.
 * <p>Note: Because of the potential large volume of data, this object should not persist a very long time or 
 * use up vast amounts of resources.  A good rule of thumb is one thousand concurrent CellCursor objects.
 *
 * 
 */
public interface CellResultSet
{

	/**
	 * Total number of cells across all axes.
	 */
	public int getCount();

	public CellSequence getSequence() throws ServerException, QueryTooLargeException;

	/**
	 * Flat window of cells, starting at start and holding up to length of them.
	 */
	public CellSequence getSequence(int start, int length) throws ServerException, QueryTooLargeException;

	/**
	 * @param start  The starting index of each dimension defining the range of values to return
	 * @param length The number of elements to be returned from each dimensions.
	 */
	public CellSequence getSequence(int[] start, int[] length) throws ServerException, QueryTooLargeException;

	/**
	 *  Coordinates are set at the minimum number of each dimension.
	 */
	public Cell getMinimum(Member axis);

	/**
	 * Same as getMinimum(Member) but limited to the given axis slice.
	 */
	public Cell getMinimum(AxisTuple axisSlice, Member axis);

	/**
	 *  Coordinates are set at the maximum number of each dimension.
	 */
	public Cell getMaximum(Member axis);

	/**
	 * Same as getMaximum(Member) but limited to the given axis slice.
	 */
	public Cell getMaximum(AxisTuple axisSlice, Member axis);

	/**
	 * Covers the whole cell set; when the result is too large it may throw QueryTooLargeException,
	 * so prefer the ranged overload.
	 */
	public CellCursor getCursor() throws ServerException, QueryTooLargeException;

	/**
	 * @param start  The starting index of each dimension defining start position
	 * @param length The number of elements to be returned from each dimension
	 * @return cursor contanining queried Cells
	 */
	public CellCursor getCursor(int[] start, int[] length) throws ServerException, QueryTooLargeException;

}
