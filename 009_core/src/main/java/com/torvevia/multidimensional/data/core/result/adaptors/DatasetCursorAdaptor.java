package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * DatasetCursor element adaptors
 */
public class DatasetCursorAdaptor implements DatasetCursor {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA element
	private final OdaDatasetCursor datasetCursor;

	/**
	 * Private so instances come only from getInstance.
	 */
	private DatasetCursorAdaptor(OdaDatasetCursor datasetCursor) {
		this.datasetCursor = datasetCursor;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param datasetCursor
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static DatasetCursorAdaptor getInstance(OdaDatasetCursor datasetCursor) {
		// A new wrapper per call; equality follows the wrapped cursor.
		return new DatasetCursorAdaptor(datasetCursor);
	}

	public Cell getCell() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// The cell is handed back as returned by the ODA cursor, without a wrapper.
		return datasetCursor.getCell();
	}

	public Tuple getTuple(int axisOrdinal) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// A null tuple stays null instead of being wrapped, so callers can still test for no tuple
		// on this axis.
		final OdaTuple tuple = datasetCursor.getTuple(axisOrdinal);
		// Only a present tuple gets a TupleAdaptor.
		return tuple == null ? null : TupleAdaptor.getInstance(tuple);
	}

	public Tuple getTuple() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		final OdaTuple tuple = datasetCursor.getTuple();
		// Same null rule as the per-axis variant: no tuple yields null, not an empty wrapper.
		return tuple == null ? null : TupleAdaptor.getInstance(tuple);
	}

	public boolean next() throws DataAccessException {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Advancing moves the shared ODA cursor, so every adaptor wrapping it sees the new
		// position.
		return datasetCursor.next();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equal when the wrapped cursors are equal, so adaptors made over one shared cursor
		// compare equal.
		return (obj instanceof DatasetCursorAdaptor) && datasetCursor.equals(((DatasetCursorAdaptor) obj).datasetCursor);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return datasetCursor.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return datasetCursor.toString();
	}

}
