package com.torvevia.multidimensional.data.core.result.datasetmanagement;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.subsets.SubDatasetHelper;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.Properties;

/**
 * This class is used when the dataset is small and only needs to execute once.
 * We can get only one sub range of the dataset.
 */
public class SingleDatasetManager implements DatasetManager {
  
  /** The QueryState object that wraps the query - needed to createa SubDataset */
  private final QueryState queryState;
  
  /** The initial executed Dataset - needed to createa SubDataset*/
  private final OdaDataset dataset;

  /**
   * Private constructor - creates a new <code>SingleDatasetManager</code>.
   * 
   * @param dataset
   * @param queryState
   * @param perfHints
   */
  private SingleDatasetManager(OdaDataset dataset, QueryState queryState, Properties perfHints) {
    // perfHints is accepted but not stored.
    this.queryState = queryState;
    this.dataset = dataset;
  }
  
  /** 
   * Static factory method to get a new instance of <code>SingleDatasetManager</code>.
   * @param dataset The executed dataset of the query.
   * @param queryState The QueryState for the query.
   * @param perfHints optional Properties object that provides Performance Hints if they were set.
   * @return - An instance of SingleDatasetManager
   */
  public static DatasetManager getInstance(OdaDataset dataset, QueryState queryState, 
		  									Properties perfHints) {
    
    // Returns the interface type, so callers cannot rely on the concrete class.
    return new SingleDatasetManager(dataset, queryState, perfHints);
  }

  /** {@inheritDoc} */
  @Override
  public OdaDataset getDataset() throws DataAccessException {
    // The same dataset object is returned on every call, so closing it affects every caller.
    return dataset;
  }
  
  /** {@inheritDoc} */
  @Override
  public OdaDataset getDataset(DatasetRangeSpecification range) throws DataAccessException {
    // Sub-ranges are cut from the already executed dataset without running a new query.
    return SubDatasetHelper.createSubDataset(dataset, queryState, range);      
  }
}
