package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * Dataset element adaptors
 */
public class DatasetAdaptor implements Dataset {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA element
	private final OdaDataset dataset;

	/**
	 * Private so instances come only from getInstance, which wraps without checking for null.
	 */
	private DatasetAdaptor(OdaDataset dataset) {
		this.dataset = dataset;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param dataset
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static DatasetAdaptor getInstance(OdaDataset dataset) {
		// A new wrapper per call; wrappers of the same dataset compare equal through the delegated
		// equals.
		return new DatasetAdaptor(dataset);
	}

	public void close() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Closing goes to the wrapped dataset; the adaptor holds no state of its own to release.
		dataset.close();
	}

	public int getAxisLength(int axisOrdinal) throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return dataset.getAxisLength(axisOrdinal);
	}

	public long getCellCount() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return dataset.getCellCount();
	}

	public DatasetCursor getCursor() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// When built by ResultSetAdaptor the wrapped dataset is a SingleCursorDataset, so each
		// call wraps the same ODA cursor and the returned adaptors compare equal.
		return DatasetCursorAdaptor.getInstance(dataset.getCursor());
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Two adaptors are equal only when their wrapped datasets are equal.
		return (obj instanceof DatasetAdaptor) && dataset.equals(((DatasetAdaptor) obj).dataset);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated so hashCode stays consistent with the delegated equals.
		return dataset.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return dataset.toString();
	}

	public Tuple getSliceTuple() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// The slice tuple is wrapped as an API tuple without a null check.
		return TupleAdaptor.getInstance(dataset.getSliceTuple());
	}

}
