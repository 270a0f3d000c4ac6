package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.datasetmanagement.DatasetManager;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaCubeViewResultSet;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

/**
 * Extends stock ResultSetImpl to support {@link #isAxisNullFiltered(int)}<br>
 * <br>
 * <b>Lifecycle: </b> scoped to an OdaCubeViewResult.<br>
 * <b>Thread safety: </b> as safe as the {@link DatasetManager}<br>
 * 
 */

public class CubeViewResultSetImpl extends ResultSetImpl
	implements
		OdaCubeViewResultSet {
	/**
	 * Constructor.
	 * 
	 * @param datasetManager
	 * @param range
	 * @param queryState
	 */
	public CubeViewResultSetImpl(final DatasetManager datasetManager,
	                             final DatasetRangeSpecification range,
	                             final QueryState queryState) {
		// The query state is kept by the superclass and is read later by isAxisNullFiltered.
		super(datasetManager, range, queryState);
	}

	/**
	 * @return true iff this axis null has been filtered out of the cube view.
	 * @see OdaCubeViewResultSet#isAxisNullFiltered(int)
	 */
	public boolean isAxisNullFiltered(final int axisOrdinal) {
		// Hands the axis ordinal to the query state unchanged; this class does not check its
		// range.
		return queryState.isAxisNullFiltered(axisOrdinal);
	}
}
