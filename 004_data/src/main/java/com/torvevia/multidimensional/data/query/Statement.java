package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.ResultSet;


/**
 * Cube-based statements execute queries returning a ResultSet.
 * 
 */
public interface Statement
{

	/**
	 * Execute the queryExpression and return its ResultSet.
	 * @param query the MDX query to execute
	 * @return the ResultSet
	 */
	public ResultSet executeQuery(String query) throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException;
}
