package com.torvevia.multidimensional.data.core.result.datasetmanagement;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkBuilder;
import com.torvevia.multidimensional.data.core.result.composites.CompositeDataset;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.List;

/**
 * This class is used when the dataset is large.  It knows how to execute
 * multiple sub ranges of a larger dataset request if needed.
 */
public class MultiDatasetManager implements DatasetManager {

  /** The QueryState for this dataset */
  private final QueryState queryState;
  
  /** The range of the initial requested dataset */
  private final DatasetRangeSpecification totalRange;
  
  /** The cube view query chunker */
  private final QueryChunkBuilder cubeViewQueryChunker;
  
  /**
   * Private constructor that constructs a new <code>MultiDatasetManager</code> object.
   * 
   * @param cubeViewQueryChunker - An object that has the ability to create query
   *   chunks given a dataset range
   * @param queryState - The QueryState for the query
   * @param totalRange - The range of the initial requested dataset
   */
  private MultiDatasetManager(QueryChunkBuilder cubeViewQueryChunker, QueryState queryState,
                            DatasetRangeSpecification totalRange) {
    this.cubeViewQueryChunker = cubeViewQueryChunker;
    this.queryState = queryState;
    this.totalRange = totalRange;
  }
  
  /**
   * A static factory method to get an instance of MultiDatasetManager.
   * @param cubeViewQueryChunker - An object that has the ability to create query
   *   chunks given a dataset range
   * @param queryState - The QueryState for the query
   * @param totalRange - The range of the initial requested dataset
   * @return - a <code>MultiDatasetManager</code> object.
   */
  public static MultiDatasetManager getInstance(QueryChunkBuilder cubeViewQueryChunker, QueryState queryState,
                              DatasetRangeSpecification totalRange) {
    // Each instance holds no executed data, so every getDataset call builds and runs the chunks
    // again.
    return new MultiDatasetManager(cubeViewQueryChunker, queryState, totalRange);
  }

  /** Returns a dataset for a particular range */
  @Override
  public OdaDataset getDataset(DatasetRangeSpecification range) throws DataAccessException {
	  
      //Query Size to LARGE.  Ask the query chunker to produce the ranges and create
      //query chunks from this range specification.
      List<ExecutableDatasetSpecification> queries = cubeViewQueryChunker.getExecutableChunks(range);
      // Create a CompositeDataset of the above queries and return.  Using a 
      // Composite Dataset so these sub queries will have their own QueryState objects.
      // If AcceptedTuple/Measures/Slicers are applied, these onlyChild objects only
      // need to applied to the sub executable query chunk's QueryState object, and
      // not the QueryState object for the overall query for this object.
      return CompositeDataset.getInstance(queries, range, queryState);
  }

  /** Returns the initial view dataset */
  @Override
  public OdaDataset getDataset() throws DataAccessException {
    // The initial view is not cached; each call re-chunks and re-executes the total range.
    return getDataset(totalRange);
  }
}
