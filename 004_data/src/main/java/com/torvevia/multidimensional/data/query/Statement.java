package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.admin.InvalidParameterValueException;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.result.RowResultSet;
import com.torvevia.multidimensional.data.result.RowResultSetMetaData;

/**
 * Cube-based statements execute queries returning a RowResultSet object.
 * 
 */
public interface Statement
{

	/**
	 * Verify that a queryExpression is syntactically correct and contains only valid identifiers.
	 * @param queryExpression the query to validate
	 * @return true if the query is valid, throws an exception otherwise
	 */
	public boolean validateQuery(String queryExpression) throws InvalidParameterValueException;

	/**
	 * Execute a query expression given to the prepareStatement method.
	 * @return the RowResultSet object
	 */
	public RowResultSet executeQuery();

	/**
	 * Execute the queryExpression and return a RowResultSet object.
	 * @param queryExpression the query to execute
	 * @return the RowResultSet object
	 */
	public RowResultSet executeQuery(String queryExpression);

	/**
	 * Sets the dimension that holds the measures.
	 */
	public void setMeasuresDimension(Dimension measuresDimension);


	/**
	 * Returns metadata information for the result expected as a result of executing queryExpression.
	 * @param queryExpression the query to  describe
	 * @return the RowResultSetMetaData object
	 */
	public RowResultSetMetaData describeQuery(String queryExpression) throws InvalidParameterValueException;
}
