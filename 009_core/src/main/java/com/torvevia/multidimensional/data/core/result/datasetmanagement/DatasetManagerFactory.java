package com.torvevia.multidimensional.data.core.result.datasetmanagement;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.chunking.QueryChunkBuilder;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

import java.util.Properties;

/**
 * Factory Class that is used to get an instance of the appropriate
 * <code>DatasetManager</code>, based on the dataset size.
 */
public class DatasetManagerFactory {
  
  /**
   * This method gets a "Single" Dataset Manager, indicating that the
   * current query only executes once.
   * 
   * @param dataset - The result of execution of this query.
   * @param range - the Range for the resultset
   * @param queryState - the QueryState for the query
   * @param perfHints - optional Properties object that provides Performance Hints if they were set.
   * @return - an instance of <code>DatasetMAnager</code> that will
   * manage the Dataset for this dataset only.
   */
  public static DatasetManager createDatasetManager(OdaDataset dataset,
                DatasetRangeSpecification range, QueryState queryState, Properties perfHints) {
    // The range argument is ignored; the whole range is taken from the executed dataset passed in.
    return SingleDatasetManager.getInstance(dataset, queryState, perfHints);
  }

  /**
   * This method gets an instance of "Multi" <code>DatasetManager</code>,
   * which indicates that the query is large and needs to be executed
   * multiple times to retrieve it's range.
   * 
   * @param cubeViewQueryChunker - An interface to a class that can be used to create query chunks
   * @param queryState - the QueryState for the query
   * @param totalRange - the Range covered by the initial produced dataset
   * @return an instance of <code>DatasetManager</code>
   */
  public static DatasetManager createDatasetManager(QueryChunkBuilder cubeViewQueryChunker, QueryState queryState,
                                                    DatasetRangeSpecification totalRange) {
    // Nothing is executed here; chunks are built and run only when getDataset is called.
    return MultiDatasetManager.getInstance(cubeViewQueryChunker, queryState, totalRange);
  }
}
