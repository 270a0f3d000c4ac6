/*
 * Statement for an Essbase connection that runs MDX text and packages the result for the chunking
 * layer. getDataset creates a fresh execution service, executes the text with the given
 * performance properties, and builds a query state if none was supplied. It then derives a range
 * calculator from the raw results and wraps the results in an executed dataset. All three go into
 * one DatasetResult. Execution failures reach callers as ServerException, and drillthrough always
 * throws.
 */
package com.torvevia.multidimensional.data.query.essbase;

import com.torvevia.multidimensional.data.admin.essbase.EssbaseConnectionImpl;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.chunking.DatasetResult;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.torvevia.multidimensional.data.result.essbase.EssbaseDeclarativeQueryState;
import com.torvevia.multidimensional.data.result.essbase.EssbaseExecutedDataset;
import com.torvevia.multidimensional.data.result.essbase.EssbaseResultSetRangeCalculator;
import com.essbase.api.dataquery.IEssMdDataSet;

import java.util.Properties;

public class EssbaseStatementImpl extends OdaStatement {

  private final EssbaseConnectionImpl _connection;

  private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

  private EssbaseStatementImpl(EssbaseConnectionImpl connection) {
    super(connection, null);
    _connection = connection;
  }

  public static EssbaseStatementImpl getInstance(EssbaseConnectionImpl connection) {
    return new EssbaseStatementImpl(connection);
  }

  /**
   * Goes through the string execute, so a cached dataset for the same MDX text is reused instead
   * of re-running the query.
   */
  protected DatasetResult getDataset(final String mdx, final Properties perfProps, QueryState state) throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException {
    try {
      EssbaseQueryExecutionService executor = EssbaseQueryExecutionService.getInstance(_connection);
      IEssMdDataSet results = executor.execute(mdx, perfProps);
      QueryState queryState = state;
      if (state == null) {
        // Without a supplied state, one is built from the raw results and the same performance
        // properties used for execution.
        queryState = EssbaseDeclarativeQueryState.getInstance(results, perfProps);
      }
      // One calculator instance serves both the dataset and the returned DatasetResult, so both
      // report the same ranges.
      DatasetRangeCalculator rangeCalc = EssbaseResultSetRangeCalculator.getInstance(results);
      OdaDataset dataset = EssbaseExecutedDataset.getInstance(results, _connection, rangeCalc, queryState);
      return DatasetResult.getInstance(rangeCalc, queryState, dataset);
    } catch (DataAccessException e) {
      // Only DataAccessException from this block is converted; other exceptions pass through
      // unchanged.
      throw new ServerException(e);
    }
  }

  /**
   * Returns a new service on every call, sharing nothing with the one used inside getDataset.
   */
  public QueryExecutionService getQueryExecutionService() {
    return getEssbaseQueryExecutionService();
  }

  private EssbaseQueryExecutionService getEssbaseQueryExecutionService() {
    return EssbaseQueryExecutionService.getInstance(_connection);
  }

  protected IProviderRawResultSet getDrillthroughDataset(String mdx, final Properties perfProps) throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException, DataAccessException {
    // Always throws UnsupportedOperationException with this key as its message; no drillthrough
    // result is ever produced here.
    throw new UnsupportedOperationException("Drillthrough.notImplemented");
  }

}
