package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.result.Cell;

/**
 * Cursor over the cells of a dataset; each next() moves to a new cell whose tuples and value are
 * then read.
 */
public interface OdaDatasetCursor extends OdaCursor {
	
    /**
	 * Returns the tuple for the specified axis.
     * For the tuple to be valid, this method must be called
	 * <code>
	 *     <ol>	
	 *     	<li>First call {@link #next() next}().</li>
	 *     	<li>Then call <code>getTuple</code>(axis) to fetch the tuple.</li>
	 *     </ol>
	 * </code>
	 * @param axisIndex axis to fetch.
	 * @return The tuple on the specified axis.
	 */
	public abstract OdaTuple getTuple(int axisIndex);
	
	/**
	 * Returns an object representing a coordinate in ordinal space within the data set.
	 * @return an <code>OdaTuple</code> representing the current cell.
	 */
	public abstract OdaTuple getTuple();

	/**
	 * Fetches the value of the specified <code>Cell</code>.
	 * The cell can be fetched after the tuples for all axes have been fetched.
	 * @return A Cell within the data set.
	 */
	public abstract Cell getCell();
}
