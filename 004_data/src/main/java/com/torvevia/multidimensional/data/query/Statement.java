package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.ResultSet;


/**
 * Cube-based statements execute queries returning a RowResultSet object.
 * 
 */
public interface Statement
{

	/**
	 * Execute the queryExpression and return a RowResultSet object.
	 * @param queryExpression the query to execute
	 * @return the RowResultSet object
	 */
	public ResultSet executeQuery(String query) throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException;
}
