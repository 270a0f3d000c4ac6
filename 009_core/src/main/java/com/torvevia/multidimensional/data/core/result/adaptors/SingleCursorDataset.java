package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * This class encapsulates an implementation of {@link OdaDataset} for which
 * getCursor will always return the same instance.
 */
public class SingleCursorDataset implements OdaDataset {

	// contains first call to getCursor
	private OdaDatasetCursor cursor;
	// underlying dataset
	private OdaDataset underlyingDataset;

	/**
	 * Takes an existing implementation of {@link OdaDataset} and returns a new
	 * {@link OdaDataset} object which will always return the same cursor.
	 * 
	 * @param dataset
	 *            the underlying dataset implementation
	 * @return a new instance of {@link SingleCursorDataset} wrapping the given
	 *         dataset
	 */
	public static SingleCursorDataset getInstance(OdaDataset dataset) {
		// A new wrapper per call, each with its own cached cursor.
		return new SingleCursorDataset(dataset);
	}

	// private constructor
	private SingleCursorDataset(OdaDataset dataset) {
		// The cursor field stays null until the first getCursor call.
		underlyingDataset = dataset;
	}

	@Override
	public void close() {
		underlyingDataset.close();
	}

	@Override
	public int getAxisLength(int axisOrdinal) throws DataAccessException {
		return underlyingDataset.getAxisLength(axisOrdinal);
	}

	@Override
	public long getCellCount() throws DataAccessException {
		return underlyingDataset.getCellCount();
	}

	/**
	 * The only difference between this implementation and the underlying
	 * {@link OdaDataset} is that this implementation asks the underlying
	 * dataset for a cursor only once and returns that cursor on later calls.
	 */
	@Override
	public OdaDatasetCursor getCursor() throws DataAccessException {
		// get a cursor if we don't yet have one
		if (cursor == null) {
			// Only the first call reaches the underlying dataset; a failure leaves the field null
			// so the next call tries again. Not synchronized, so concurrent first calls can each
			// fetch a cursor.
			cursor = underlyingDataset.getCursor();
		}
		// return the first cursor, regardless of the number of calls
		return cursor;
	}

	@Override
	public OdaTuple getSliceTuple() throws DataAccessException {
		// Passed through unchanged; only the cursor is cached.
		return underlyingDataset.getSliceTuple();
	}
}
