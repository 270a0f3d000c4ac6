/*
 * Runs cube view queries and turns their results into provider result sets, remembering each one
 * with its cell count. createProviderResultSet builds an empty result set when the analyzer
 * reports an empty view. Otherwise it calls generateCubeViewResult, which asks the transpose
 * manager to transpose, runs the query, and wraps a successful result in a transposer when
 * transposition took place. Any of the five handled query failures is logged and posted, and the
 * method returns null. The size limit and the in-sync flag are separate state: each new limit
 * clears the flag, and only setResultSetInSync sets it again.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.apiservices.query.CubeViewAnalyzer;
import com.torvevia.multidimensional.data.apiservices.result.transposers.CubeViewResultTransposer;
import com.torvevia.multidimensional.data.apiservices.result.transposers.DuelAxisOrdinalTransposer;
import com.torvevia.multidimensional.data.apiservices.result.transposers.OrdinalTransposer;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderEmptyResultSet;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderQueryViewState;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderResultSet;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ResultSetPostProcessor;
import com.torvevia.multidimensional.data.provider.queryview.transposition.ProviderQueryViewTransposeManager;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetSizeLimitSupport;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ResultSetManager implements IProviderResultSetSizeLimitSupport {

	private static final Logger logger = Logger.getLogger(ResultSetManager.class);

	private final IServiceBase service;

	/**
	 * Holds every result set returned by createProviderResultSet, mapped to its cell count. The
	 * count stays 0 for an empty view or when reading the count failed; entries remain until
	 * clearActiveResultSets runs.
	 */
	private Map<IProviderResultSet, Long> activeResultSets = new HashMap<IProviderResultSet, Long>();

	/**
	 * Starts at 0 until setResultSetSizeLimit is called; the methods shown only store and return
	 * it.
	 */
	private int limit;
	/**
	 * Starts false, becomes true only through setResultSetInSync, and is reset to false by each
	 * new limit.
	 */
	private boolean isResultSetInSync;

	/**
	 * Creates a new instance of ResultSetManager
	 */
	public static ResultSetManager getInstance(final IServiceBase service) {

		// Each call builds a separate manager with its own map, limit and flag; nothing is shared
		// between instances.
		return new ResultSetManager(service);
	}

	/**
	 * Constructor.
	 */
	private ResultSetManager(final IServiceBase service) {

		this.service = service;

	}

	public int getResultSetSize(final IProviderResultSet resultSet) {

		int cellCount = 0;

		// A result set that was never tracked, or was dropped by clearActiveResultSets, has no
		// entry here, so the method returns 0.
		final Long count = this.activeResultSets.get(resultSet);

		if (count != null) {

			// intValue keeps only the low 32 bits of the long, so a count above Integer.MAX_VALUE
			// does not come back unchanged.
			cellCount = count.intValue();
		}

		return cellCount;
	}

	public int getResultSetSizeLimit() {

		return this.limit;
	}

	/**
	 * Stores the limit and marks the result set as out of sync.
	 */
	public void setResultSetSizeLimit(final int limit) {

		this.limit = limit;
		this.isResultSetInSync = false;
	}

	public boolean isResultSetInSync() {

		return this.isResultSetInSync;
	}

	public void setResultSetInSync() {

		this.isResultSetInSync = true;
	}

	/**
	 * Clear all the activeResultSets. The result sets are removed from the map afterwards.
	 */
	public void clearActiveResultSets() {

		// Every tracked result set is cleared before the map is emptied; after this call
		// getResultSetSize returns 0 for all of them.
		for (final IProviderResultSet resultSet : this.activeResultSets.keySet()) {

			resultSet.clear();

		}

		this.activeResultSets.clear();

	}

	public IProviderResultSet createProviderResultSet(final IServiceBase service, final ProviderQueryProducer queryProducer,
			final CubeView cubeView, final Properties queryProperties, final ProviderQueryViewState queryViewState, final Cube cube) {

		IProviderResultSet resultSet = null;

		// A null cube view yields null and nothing is tracked.
		if (cubeView != null) {

			long cellCount = 0;

			final CubeViewAnalyzer cvAnalyzer = CubeViewAnalyzer.getInstance(cubeView);

			// An empty view never runs a query; it gets an empty result set, which is tracked
			// below with a count of 0.
			if (cvAnalyzer.isCubeViewEmpty()) {

				resultSet = ProviderEmptyResultSet.getInstance((IProviderQueryView) queryProducer);
			} else {

				// Null here means the query failed and the error was already posted, so resultSet
				// stays null.
				final CubeViewResultSet cubeViewResult = this.generateCubeViewResult(cubeView, queryProperties);

				if (cubeViewResult != null) {

					// The manager passes itself both to the result set and to its post processor,
					// so both work with this manager's size limit and tracking.
					resultSet = new ProviderResultSet((IProviderQueryView) queryProducer, cubeViewResult, this,
							ResultSetPostProcessor.getInstance(service, queryProducer, this, cube), queryViewState);

					try {

						// If reading the count fails, the result set is still returned and is
						// tracked with a count of 0 rather than dropped.
						cellCount = cubeViewResult.getCellCount();

					} catch (final DataAccessException e) {

						ResultSetManager.logger.info(LogUtil
								.makeWarning("Unable to retrieve the cell count from the CubeViewResult. Cell count will be 0"), e);

					}

				}
			}

			// a failed query yields no result set, which must not be tracked
			if (resultSet != null) {

				this.activeResultSets.put(resultSet, cellCount);
			}
		}

		return resultSet;
	}

	/**
	 * Drillthrough results are never added to activeResultSets, so getResultSetSize returns 0 for
	 * them; a null cube view yields null.
	 */
	public IProviderRawResultSet createProviderDrillthroughResultSet(final IServiceBase service, final ProviderQueryProducer queryProducer,
			final CubeView cubeView, final Properties queryProperties, final ProviderQueryViewState queryViewState, final Cube cube) {

		IProviderRawResultSet resultSet = null;

		if (cubeView != null) {

			resultSet = this.generateDrillthroughResult(cubeView, queryProperties);
		}

		return resultSet;
	}

	/**
	 * Generate the result for the cube view.
	 * 
	 * @param cubeView
	 * @param queryProperties
	 * @return the CubeViewResultSet, or null if the query failed
	 */
	public CubeViewResultSet generateCubeViewResult(final CubeView cubeView, final Properties queryProperties) {

		final ProviderQueryViewTransposeManager transposeManager = ProviderQueryViewTransposeManager.getInstance(cubeView);

		// Transposition is requested before the query runs, and its returned flag is kept so that
		// only a successful result is wrapped afterwards.
		final boolean isTransposed = transposeManager.transpose();

		Object result = null;

		// Each of the five checked failures is logged, then posted to the service under the same
		// message key with the exception text, and leaves result null. Any other exception
		// propagates to the caller.
		try {

			result = cubeView.query(queryProperties);

		} catch (final ServerException e) {

			ResultSetManager.logger.error("An error occurs while creating the CubeView or executing the query", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final CubeViewStateException e) {

			ResultSetManager.logger.error("The state of the CubeView prevents it from being queried", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final QueryTooLargeException e) {

			ResultSetManager.logger.error("The data driver considers that the query is too expensive", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final QueryInterruptedException e) {

			ResultSetManager.logger.error("The query is canceled using the interrupt method", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final CubeStructureChangedException e) {

			ResultSetManager.logger.error("The underlying Cube on the server has been re-processed during the session and "
					+ "the CubeView is unable to recover", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		}

		// A failed query skips the wrapping entirely. A transposed one gets its result wrapped in
		// a CubeViewResultTransposer that uses the dual-axis ordinal transposer.
		if (result != null && isTransposed) {

			final OrdinalTransposer transposer = DuelAxisOrdinalTransposer.getInstance();

			result = CubeViewResultTransposer.getInstance((CubeViewResultSet) result, transposer);

		}

		return (CubeViewResultSet) result;
	}

	/**
	 * Generate the drillthrough result for the cube view.
	 * 
	 * @param cubeView
	 * @param queryProperties
	 * @return the IProviderRawResultSet, or null if the query failed
	 */
	public IProviderRawResultSet generateDrillthroughResult(final CubeView cubeView, final Properties queryProperties) {

		final ProviderQueryViewTransposeManager transposeManager = ProviderQueryViewTransposeManager.getInstance(cubeView);

		// Transposition runs as in generateCubeViewResult, but its flag is ignored and the
		// drillthrough result is never wrapped.
		transposeManager.transpose();

		IProviderRawResultSet result = null;

		try {

			// Failures are handled exactly as in generateCubeViewResult: each is logged and
			// posted, and the method returns null.
			result = cubeView.queryDrillthrough(queryProperties);

		} catch (final ServerException e) {

			ResultSetManager.logger.error("An error occurs while creating the CubeView or executing the query", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final CubeViewStateException e) {

			ResultSetManager.logger.error("The state of the CubeView prevents it from being queried", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final QueryTooLargeException e) {

			ResultSetManager.logger.error("The data driver considers that the query is too expensive", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final QueryInterruptedException e) {

			ResultSetManager.logger.error("The query is canceled using the interrupt method", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		} catch (final CubeStructureChangedException e) {

			ResultSetManager.logger.error("The underlying Cube on the server has been re-processed during the session and "
					+ "the CubeView is unable to recover", e);
			ProviderMessage.postMessage(this.service, "ResultSetManager.cubeViewQueryError", e.getMessage());
		}

		return result;
	}

}
