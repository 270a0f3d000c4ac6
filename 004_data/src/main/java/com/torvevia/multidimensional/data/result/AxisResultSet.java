package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.core.ServerException;

/**
 *	Represents a query axis result set (AxisResultSet). This object holds a sequence of logical tuples.<br>
 * Note that this is not necessarily a valid tuple.
 * 
 */
public interface AxisResultSet
{
	/**
	 * Number of tuples on this axis; getHierarchyCount gives the members per tuple.
	 */
	public int getCount();

	public int getHierarchyCount();

	public AxisSequence getSequence() throws ServerException;

	/**
	 * Returns only a window of tuples, starting at start and holding up to length of them.
	 */
	public AxisSequence getSequence(int start, int length) throws ServerException;


	public Properties getProperties();


}
