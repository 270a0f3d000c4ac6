/*
 * Turns an MDX query into text, runs it against an Essbase cube view and wraps the returned
 * multidimensional dataset. The query-tree execute prints the query with the connection driver's
 * MDX printer and hands the text to the string execute. It then builds a query state if none was
 * given and wraps everything in an executed dataset. The string execute first asks the query cache
 * for a dataset stored under the MDX text and the connection's alias-dirty flag. Only on a miss
 * does it run an MDX operation on the connection's cube view and store the result. Essbase errors
 * are logged and rethrown as DataAccessException.
 */
package com.torvevia.multidimensional.data.query.essbase;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.QueryCache;
import com.torvevia.multidimensional.data.admin.essbase.EssbaseConnectionImpl;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.utils.SimpleTimer;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.essbase.EssbaseCubeImpl;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.essbase.EssbaseDeclarativeQueryState;
import com.torvevia.multidimensional.data.result.essbase.EssbaseExecutedDataset;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssCubeView;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssOpMdxQuery;

import java.util.Properties;

import org.apache.log4j.Logger;

public class EssbaseQueryExecutionService
    implements QueryExecutionService {

  private static final Logger logger = Logger.getLogger(EssbaseQueryExecutionService.class);

  private static final EssbaseMessages messages = EssbaseMessages.getInstance();

  /**
   * Default for the dataless argument of setQuery; a "DATALESS_QUERY" entry in the caller's
   * properties overrides it per call.
   */
  private static final boolean IS_QUERY_DATALESS = false;
  private static final boolean IS_ACCESS_CONTROL_HONORED = true;

  private final EssbaseConnectionImpl _connection;
  /**
   * Chosen once in the constructor; every string execute reads from it before going to the server
   * and writes to it after a successful run.
   */
  private QueryCache queryCache;

  private EssbaseQueryExecutionService(final EssbaseConnectionImpl connection) {
    _connection = connection;
    try {
      // Prefers the cube's own cache; if fetching the cube throws ConnectionException, a cache is
      // instead obtained from the connection's properties.
      queryCache = ((EssbaseCubeImpl) connection.getCube()).getQueryCache();
    } catch (ConnectionException e) {
      queryCache = QueryCache.getInstance(connection.getConnectionSpecification().getConnectionProperties());
    }
  }

  /**
   * Each call builds a new service, so the cache lookup in the constructor is repeated every time.
   */
  public static EssbaseQueryExecutionService getInstance(final EssbaseConnectionImpl connection) {
    return new EssbaseQueryExecutionService(connection);
  }

  public ExecutedDataset execute(final MDXQuery query, final DatasetRangeCalculator rangeCalculator, QueryState queryState) throws DataAccessException {
    // 1. Print query
    MDXPrinter printer = DriverManager.getDriver(_connection).getMdxPrinter();
    String mdx = printer.print(query);

    // 2. Execute query on Essbase
    Properties perfHints = new Properties();
    // perfHints starts empty; the string execute only reads "DATALESS_QUERY" from it, and the same
    // object is later handed to the query state.
    IEssMdDataSet essResultSet = execute(mdx, perfHints);

    // 3. Create the dataset
    if (queryState == null) {
      // A caller-supplied state is kept as is; otherwise one is derived from the raw result set
      // and the hints.
      queryState = EssbaseDeclarativeQueryState.getInstance(essResultSet, perfHints);
    }
    return EssbaseExecutedDataset.getInstance(essResultSet, _connection, rangeCalculator, queryState);
  }

  public IEssMdDataSet execute(final String query, final Properties props) throws DataAccessException {
    // On a cache hit the method returns at once, so no timing or success log is produced.
    IEssMdDataSet dataset = queryCache.getCachedDataset(query, _connection.isAliasDirty());
    if (dataset != null)
      return dataset;

    IEssCubeView essCubeView = _connection.getEssbaseCubeView();

    SimpleTimer timer = new SimpleTimer();
    try {
      boolean dataless = IS_QUERY_DATALESS;
      if (props != null && props.containsKey("DATALESS_QUERY")) {
        // The entry must hold a Boolean; any other type makes this cast throw ClassCastException
        // outside the EssException handler.
        dataless = (Boolean) props.get("DATALESS_QUERY");
      }
      IEssOpMdxQuery op = essCubeView.createIEssOpMdxQuery();
      op.setQuery(dataless, IS_ACCESS_CONTROL_HONORED, query,
          true, IEssOpMdxQuery.EEssMemberIdentifierType.NAME);
      // getMdDataSet is read only after performOperation, which must run first for the cube view
      // to hold this query's result.
      essCubeView.performOperation(op);
      dataset = essCubeView.getMdDataSet();
      // Only successful results reach the cache; a failed query is retried on the server the next
      // time.
      queryCache.cacheDataset(query, dataset);
    } catch (EssException e) {
      logger.error("Error when executing MDX statement [" + query + "]: " + e.getMessage());

      // The message is built from the message key with the MDX text and server message, and the
      // EssException stays attached as the cause.
      throw new DataAccessException(
        new Exception(
          messages.getStringWithErrorCode(
              "EssbaseQueryExecutionService.mdxExecution.error",
            new Object[] { query, e.getMessage() }), e));
    }
    logger.info("Essbase server successfully executed mdx [" + query + "] in [" + timer.elapsed() + "] ms");
    return dataset;
  }

  /**
   * Passing null props keeps the default dataless setting.
   */
  public IEssMdDataSet execute(final String query) throws DataAccessException {
    return execute(query, null);
  }

}
