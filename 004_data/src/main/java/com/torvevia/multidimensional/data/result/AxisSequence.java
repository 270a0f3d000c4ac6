package com.torvevia.multidimensional.data.result;

/**
 * Facilitates iteration over the tuples of an axis result set.
 */
public interface AxisSequence
{
	/**
	 * Bidirectional cursor; moveFirst and moveLast reposition it without fetching again.
	 */
	public boolean hasNext();

	public boolean hasPrevious();

	public AxisTuple nextTuple();

	public AxisTuple previousTuple();

	public void moveFirst();

	public void moveLast();

}
