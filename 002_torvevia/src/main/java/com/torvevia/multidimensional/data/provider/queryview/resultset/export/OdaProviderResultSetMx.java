package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryProducer;
import com.torvevia.multidimensional.data.provider.queryview.resultset.export.data.PreSizedWindowData;
import com.torvevia.multidimensional.data.provider.queryview.resultset.export.data.WindowData;
import com.torvevia.multidimensional.data.provider.queryview.resultset.export.data.WindowDataMask;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDetails;
import com.sap.tracelog.DevTrace;

import java.io.OutputStream;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * ODA implementation of the provider side ResultSet object.
 * This creates RsAxisProviders, and defines how to determine appropriate data for the window.
 * This figures whether the window is already cached or needs new data from the underlying.
 */
public class OdaProviderResultSetMx extends ProviderResultSetMx implements IProviderResultSetDetails {

	private static final Logger LOGGER = Logger.getLogger(OdaProviderResultSetMx.class);

	/**
	 * Factory method to create an uninitialized instance (refreshData needs to be called at least once).
	 * 
	 * @param refreshQueryProducer used to actually fetch data
	 * 
	 * @return a new OdaProviderResultSetMx
	 */
	public static OdaProviderResultSetMx getInstance(final ProviderQueryProducer refreshQueryProducer) {
		OdaProviderQueryRefreshManager refreshManager = OdaProviderQueryRefreshManager.getInstance(refreshQueryProducer);
		return new OdaProviderResultSetMx(refreshManager);
	}

	/**
	 * Default constructor.
	 * 
	 * @param refreshManager used to actually fetch data
	 */
	public OdaProviderResultSetMx(final OdaProviderQueryRefreshManager refreshManager) {
		this.refreshManager = refreshManager;
	}

	@Override
	public void refreshData() {
		// Both active fields are cleared first so a request served from the full cache leaves
		// getWindowData and getWindowDefinition falling back to the cache itself.
		activeWindow = null;
		activeWindowData = null;
		// consumer passes its view of the window
		WindowDefinition requestedWindow = getConsumerWindowDefinition();
		// A query that is out of sync, a null requested window, or an empty cache all force a
		// fetch; only an in-sync query whose window lies inside the cached rectangle is served
		// locally.
		if (queryIsOutOfSync() || windowIsNotCached(requestedWindow)) {
			// window is not contained in the data in the cache
			// we have to activate a new window in the dataset
			fetchData(requestedWindow);
		} else {
			// consumer window definition is contained in cached data
			if (!windowDataCacheDefinition.equals(requestedWindow)) {
				// Set only when the request is a strict sub-rectangle of the cache, so the mask
				// translates consumer ordinals into the cached block.
				activeWindow = requestedWindow;
				// cache contains more, return only the requested rectangle of data
				activeWindowData = WindowDataMask.getInstance(windowDataCache, windowDataCacheDefinition, activeWindow);
			}
		}
	}

	/**
	 * Returns null when the consumer has no active clipping, which fetchData treats as a request
	 * for the whole dataset.
	 */
	private WindowDefinition getConsumerWindowDefinition() {
		WindowDefinition windowDefinition = null;
		IRsClippingWindow clippingWindow = getResultSet().getActiveClipping();
		if (clippingWindow != null) {
			windowDefinition = WindowDefinition.getInstance(clippingWindow);
		}
		return windowDefinition;
	}

	/**
	 * A missing consumer result set counts as out of sync, so refreshData always fetches in that
	 * case.
	 */
	private boolean queryIsOutOfSync() {
		boolean isInSync = false;
		IResultSetMx rs = getResultSet();
		if (rs != null) {
			isInSync = rs.isInSync();
		}
		return !isInSync;
	}

	/**
	 * Tells whether the requested window lies outside the cached data.
	 */
	private boolean windowIsNotCached(final WindowDefinition requestedWindow) {
		boolean haveDataInCache = false;
		if (windowDataCache != null && requestedWindow != null) {
			// window is contained within cache's window + cache size
			haveDataInCache = windowDataCacheDefinition.contains(requestedWindow);
		}
		return !haveDataInCache;
	}

	/**
	 * Helper method to validate window definitions.
	 * @param windowDefinition - the definition to be validated. Can be null. Valid if not null and either Columns OR Rows have an end ordinal >= their start ordinal.
	 */
	private static boolean isValidWindow(WindowDefinition windowDefinition) {
		// Index 0 is the column axis and 1 the row axis; a window with columns 0..5 and rows 3..2
		// is still valid because its column range is non-empty.
		return windowDefinition != null
				&& (windowDefinition.getEndOrdinals()[0] >= windowDefinition.getStartOrdinals()[0] || windowDefinition.getEndOrdinals()[1] >= windowDefinition
						.getStartOrdinals()[1]);
	}

	/**
	 * Perform all processing necessary to produce a new ResultSet and Window cache based on given window definition.
	 * @param windowDefinition - used to refresh data. If null, a whole new dataCache is produced.
	 */
	private void fetchData(final WindowDefinition windowDefinition) {
		// we completely flush the current window
		state = null;
		closeWindow();
		// we know or can assume the data needs to be updated in some way
		refreshManager.initialise(super.getResultSet());
		// An invalid non-null window keeps the previous resultSet and only drops the axis extents.
		if (isValidWindow(windowDefinition) || windowDefinition == null) {
			// only refresh data if the window is valid, or refreshData is being used with a null defined window.
			resultSet = refreshManager.refreshResultSet(windowDefinition);
		} else {
			// not working with a valid window, so only the axis extents are invalidated
			refreshManager.invalidateAxisExtents();
		}
		// The cache was cleared by closeWindow above, which activateWindowInternal requires before
		// it will define a new window.
		if (isValidWindow(windowDefinition)) {
			activateWindowInternal(windowDefinition);
		}
		else if (windowDefinition == null) {
			Dataset windowDataset = null;
			try {
				windowDataset = resultSet.getDataset();
			} catch (DataAccessException e) {
				// Unlike the windowed path, a failure loading the full dataset is not recorded as
				// a state; it propagates unchecked.
				throw new RuntimeException(e);
			}
			try {
				windowDataCache = PreSizedWindowData.getInstance(windowDataset, resultSet.getViewAxisCount(),
						hasMeasure(), new int[] {0,0});
			} catch (QueryTooLargeException e) {
				// On this failure windowDataCache stays null, so the next call to
				// setWindowDataCacheDefinition leaves no cached window defined.
				DevTrace.Info(e, "fetchData failed to obtain a WindowData instance");
			}
			// define the cached window from the newly fetched data
			setWindowDataCacheDefinition();
		}
		// State is recomputed after every fetch unless activating the window recorded
		// DATA_ACCESS_PROBLEMS.
		if (state != ResultSet.State.DATA_ACCESS_PROBLEMS) {
			state = determineState();
		}
		// propagate state to the consumer result set
		getResultSet().setState(state);
	}

	/**
	 * The definition starts at the requested window's start ordinals (0 for a full fetch) and spans
	 * the cache's tuple counts, e.g. 20 columns by 50 rows from origin 0 gives 0..19 and 0..49.
	 */
	private void setWindowDataCacheDefinition() {
		if (windowDataCache == null) {
			windowDataCacheDefinition = null;
			return;
		}
		int[] start = windowDataCacheDefinition != null ? windowDataCacheDefinition.getStartOrdinals() : new int[] {0, 0};
		// the cache definition covers all tuples held in the local window data cache
		windowDataCacheDefinition = WindowDefinition.getInstance(start[0], windowDataCache.getTupleCount(0), start[1],
				windowDataCache.getTupleCount(1));
	}

	/**
	 * Set the current Window to the given window definition so that axis data can be fetched.
	 * 
	 * @param windowDefinition of the actual window.
	 */
	private void activateWindowInternal(final WindowDefinition windowDefinition) {
		// Callers must clear the cache first; a second activation without closeWindow is rejected
		// rather than merged.
		if (resultSet == null) {
			throw new IllegalStateException("ResultSet is null, refreshData has not been called");
		}
		if (windowDataCacheDefinition != null) {
			throw new IllegalStateException("Window is already defined, must call refreshData before redefining it");
		}
		// Assigned before the fetch, then replaced by setWindowDataCacheDefinition from what was
		// actually loaded.
		windowDataCacheDefinition = windowDefinition;

		Dataset windowDataset = null;
		try {
			windowDataset = resultSet.getDataset(
					WindowOrdinalsToDataSetRangeConverter.convertStartOrdinals(windowDefinition),
					WindowOrdinalsToDataSetRangeConverter.convertEndOrdinals(windowDefinition));
		} catch (DataAccessException e) {
			// After this closeWindow no window data is built.
			LOGGER.error("activateWindowInternal failed to obtain a DataSet [" + windowDefinition + "]", e);
			closeWindow();
			state = ResultSet.State.DATA_ACCESS_PROBLEMS;
			return;
		}
		try {
			windowDataCache = PreSizedWindowData.getInstance(windowDataset, resultSet.getViewAxisCount(), hasMeasure(),
					windowDefinition.getStartOrdinals());
		} catch (QueryTooLargeException e) {
			DevTrace.Info(e, "activateWindowInternal failed to obtain a WindowData instance");
		}
		// define the cached window from the newly fetched data
		setWindowDataCacheDefinition();
	}

	@Override
	public IProviderRsAxisMx createAxisProvider() {
		return new OdaProviderRsAxisMx(this);
	}

	@Override
	public IProviderRsDataCellMx createDataCellProvider() {
		return new OdaProviderRsDataCellMx(this);
	}

	@Override
	public void destroy() {
		closeWindow();
		resultSet = null;
	}

	@Override
	public void prepareCursorChange() {
		LOGGER.debug("prepareCursorChange");
	}

	@Override
	public void postprocessCursorChange() {
		LOGGER.debug("postprocessCursorChange");
	}

	/**
	 * A zero cell count is reported as NO_DATA_AVAILABLE, not as an error; only a missing result
	 * set or an access failure counts as a problem.
	 */
	private ResultSet.State determineState() {
		ResultSet.State state = null;

		if (this.resultSet != null) {
			try {
				if (this.resultSet.getCellCount() == 0) {
					state = ResultSet.State.NO_DATA_AVAILABLE;
				} else {
					state = ResultSet.State.DATA_AVAILABLE;
				}
			} catch (DataAccessException ex) {
				state = ResultSet.State.DATA_ACCESS_PROBLEMS;
			}
		} else {
			state = ResultSet.State.DATA_ACCESS_PROBLEMS;
		}
		return state;
	}

	/**
	 * Resets both the cached block and any mask over it, so getWindowData returns null until a new
	 * window is loaded.
	 */
	private void closeWindow() {
		activeWindow = null;
		activeWindowData = null;
		windowDataCacheDefinition = null;
		windowDataCache = null;
	}

	@Override
	public int getTupleCount(final int axis) {
		// -1 marks "length unknown" to callers, distinct from an empty axis of 0.
		if (resultSet == null) {
			// robustness -> return immediately
			return -1;
		}
		if ((state != ResultSet.State.DATA_AVAILABLE) && (state != ResultSet.State.NO_DATA_AVAILABLE)) {
			// robustness -> return immediately
			return -1;
		}
		try {
			return resultSet.getAxisLength(axis);
		} catch (DataAccessException ex) {
			// The failure is remembered in state, so later calls return -1 without touching the
			// backend.
			state = ResultSet.State.DATA_ACCESS_PROBLEMS;
		}
		return -1;
	}

	@Override
	public long getCellCount() {
		// Counts cells of the current window only, not of the whole result set; 0 when nothing is
		// loaded.
		return getWindowData() == null ? 0 : getWindowData().getCellCount();
	}

	@Override
	public OdaAxisCursor getAxisDataset(final Axis axis) throws DataAccessException {
		if ((axis != Axis.COLUMNS) && (axis != Axis.ROWS)) {
			throw new IllegalArgumentException("Expected view axis request");
		}
		int axisIndex = axis == Axis.COLUMNS ? ResultSetAxisOrdinals.COLUMN_AXIS_ORDINAL : ResultSetAxisOrdinals.ROW_AXIS_ORDINAL;
		if (windowDataCacheDefinition != null) {
			// Restricted to the cached ordinal range so axis tuples line up with the cached cells.
			return OdaAxisCursor.getInstance(resultSet, axisIndex, windowDataCacheDefinition.getStartOrdinals()[axisIndex], windowDataCacheDefinition.getEndOrdinals()[axisIndex]);
		}
		return OdaAxisCursor.getInstance(resultSet, axisIndex);
	}

	public WindowData getWindowData() {
		// The mask, when present, takes precedence so consumers only see the requested rectangle.
		return activeWindowData != null ? activeWindowData : windowDataCache;
	}

	/**
	 * Convenience method which returns one of :
	 * activeWindow if it exists, otherwise windowDataCacheDefinition could be null.
	 * 
	 * @return WindowDefinition of last request.
	 */
	public WindowDefinition getWindowDefinition() {
		return activeWindow != null ? activeWindow : windowDataCacheDefinition;
	}

	public boolean hasMeasure() {
		return refreshManager.hasMeasure();
	}

	public Hierarchy.DrillState getDrillOperationState(final String memberUniqueName) {
		return refreshManager.getDrillOperationState(memberUniqueName);
	}

	/**
	 * Writes nothing to the stream.
	 */
	public void getAuthorizationDescription(final OutputStream outputStream) {
	}

	public Date getDataUpToDateness() {
		return refreshManager.getCubeRefreshDate();
	}

	public Date getMaximumDataUpToDateness() {
		// Returns the same date as getDataUpToDateness.
		return getDataUpToDateness();
	}

	public int[] getAxesExtents(final IQueryView qv) throws ServerException {
		return refreshManager.getAxesExtents(qv);
	}

	private final OdaProviderQueryRefreshManager refreshManager;

	private ResultSet.State state = null;
	private com.torvevia.multidimensional.data.result.ResultSet resultSet = null;

	private WindowDefinition windowDataCacheDefinition = null; // what is actually cached
	/**
	 * Non-null only while it is a strict sub-rectangle of windowDataCacheDefinition.
	 */
	private WindowDefinition activeWindow = null; // what consumer has requested for display

	private WindowData windowDataCache = null; // cells from backend
	private WindowData activeWindowData = null; // active window


}
