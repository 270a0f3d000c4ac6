package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaResultSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.ResultSet;

/**
 * ResultSet element adaptors
 */
public class ResultSetAdaptor implements ResultSet {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA ResultSet element
	private final OdaResultSet resultSet;

	/**
	 * Protected so CubeViewResultSetAdaptor can pass its narrower ODA type here.
	 */
	protected ResultSetAdaptor(OdaResultSet resultSet) {
		this.resultSet = resultSet;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param resultSet
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static ResultSetAdaptor getInstance(OdaResultSet resultSet) {
		// A new wrapper per call; equality follows the wrapped result set.
		return new ResultSetAdaptor(resultSet);
	}

	public int getAxisHierarchyCount(int axisOrdinal) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return resultSet.getAxisHierarchyCount(axisOrdinal);
	}

	public int getAxisLength(int axisOrdinal) throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return resultSet.getAxisLength(axisOrdinal);
	}

	public long getCellCount() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return resultSet.getCellCount();
	}

	public Dataset getDataset(int[] starts, int[] ends) throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Wrapped in SingleCursorDataset so repeated getCursor calls on the returned dataset share
		// one ODA cursor and its position.
		return DatasetAdaptor.getInstance(SingleCursorDataset.getInstance(resultSet.getDataset(starts, ends)));
	}

	public Dataset getDataset() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Same single-cursor wrapping as the ranged variant.
		return DatasetAdaptor.getInstance(SingleCursorDataset.getInstance(resultSet.getDataset()));
	}

	public int getViewAxisCount() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return resultSet.getViewAxisCount();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Any subclass instance passes this check, so equality with a CubeViewResultSetAdaptor may
		// hold one way only.
		return obj instanceof ResultSetAdaptor && resultSet.equals(((ResultSetAdaptor) obj).resultSet);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return resultSet.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return resultSet.toString();
	}

}
