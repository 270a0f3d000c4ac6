package com.torvevia.multidimensional.data.core.result.datasetexecution;

import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculatorFactory;
import com.torvevia.multidimensional.data.result.DataAccessException;

import org.apache.log4j.Logger;

/**
 * A class describing a query chunk that is to be executed asynchronously
 */
public class ExecutableDatasetSpecification {
  /**
   * Logger for this class 
   */
  private static final Logger logger =
         Logger.getLogger(ExecutableDatasetSpecification.class);

  /** <code>QueryChunkSpecification</code> that describes the range of data this
   * object represents. 
   */
  private final QueryChunkSpecification query;
  /**
   * The state and executor are kept alongside the chunk because execute() needs both, and equals()
   * compares all three.
   */
  private final QueryState queryState;
  private final QueryExecutionService queryExecutor;

  /**
   * A protected constructor; instances are normally obtained through
   * {@link #getInstance(QueryChunkSpecification, QueryState, QueryExecutionService)}.
   * @param query - the <code>QueryChunkSpecification</code> that describes the range
   * of data this object represents.
   * @param queryState - the query state of the query.
   * @param queryExecutor - the service used to execute the query.
   */
  protected ExecutableDatasetSpecification (QueryChunkSpecification query,
		  								    QueryState queryState, QueryExecutionService queryExecutor) {
    // No null checks are made here; a null chunk surfaces later in execute(), toString() or
    // hashCode().
    this.query = query;
    this.queryState = queryState;
    this.queryExecutor = queryExecutor;
  }

  /**
   * A static factory method used to get new instances of this class.
   * @param query - the <code>QueryChunkSpecification</code> that describes the range
   * of data this object represents.
   * @param queryState - the query state of the query.
   * @param queryExecutor - the service used to execute the query.
   * @return - A new instance of <code>ExecutableDatasetSpecification</code>
   */
  public static ExecutableDatasetSpecification getInstance(QueryChunkSpecification
		  										query, QueryState queryState, QueryExecutionService queryExecutor) {
    // Always returns a fresh instance, so two specifications for the same chunk are distinct
    // objects that may still compare equal.
    return new ExecutableDatasetSpecification(query, queryState, queryExecutor);
  }

  /**
   * Execute the query described by this object to fetch the results for
   * the range this object represents.
   * @return - An object of type <code>OdaDataset</code> that contains the 
   * results for the query and range this object represents.
   * @throws DataAccessException
   */
  public OdaDataset execute() throws DataAccessException {
    // The guard avoids building the chunk's string form when info logging is off.
    if (logger.isInfoEnabled()) {
      logger.info("Executing Dataset Query Chunk " + query.toString());
    }

    // The query chunk held here is a range across the total query, so a
    // range within this query is calculated to fetch the results for.
    
    DatasetRangeCalculator rangeCalculator = DatasetRangeCalculatorFactory.
                      createDatasetRangeCalculator(query.getRange());
    
    // The calculator is built from the chunk's own range, so the executor fetches only that slice
    // of the overall query rather than the full result.
    return queryExecutor.execute(query.getQuery(), rangeCalculator, queryState);

  }
  
  /**
   * A getter method used to get a reference to the
   * <code>QueryChunkSpecification</code> that describes the range of data this
   * object represents and it's corresponding query.
   * @return - a <code>QueryChunkSpecification</code> for this range.
   */
  public QueryChunkSpecification getQuerySpecification() {
    return query;
  }

  /**
   * @return the query state object of this query. 
   */
  public QueryState getQueryState() {
    return queryState;
  }

@Override
  public String toString() {
    return query.toString();
}
  @Override
  public int hashCode() {
    // Hashing uses only the chunk while equals() also compares executor and state; this still
    // agrees with equals, since equal objects always share an equal chunk.
    return query.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ExecutableDatasetSpecification) {
      ExecutableDatasetSpecification spec = (ExecutableDatasetSpecification) o;
      // Equality requires the same chunk, executor and state, so identical chunks run under
      // different query states stay distinct in sets and maps.
      return spec.query.equals(query) && spec.queryExecutor.equals(queryExecutor) && spec.queryState.equals(queryState);
    }
    return false;
  }
}
