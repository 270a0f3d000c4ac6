package com.torvevia.multidimensional.data.core.result.datasetmanagement;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * Interface forDataset Manager, currently implemented in <code>SingleDatasetManager</code>
 * and <code>MultiDatasetManager</code>.
 */
public interface DatasetManager {

  /** This method returns a <code>OdaDataset</code> for the initial cube view query.
   * @return - a <code>OdaDataset</code> for the query this manager manages.
   * @throws DataAccessException
   */
  OdaDataset getDataset() throws DataAccessException;
  
  /**This method returns a <code>OdaDataset</code> for the DatasetRangeSpec passed in
   * @param range - a <code>DatasetRangeSpec</code> for the range to return.
   * @return - a <code>OdaDataset</code> for the specified range.
   * @throws DataAccessException
   */
  OdaDataset getDataset(DatasetRangeSpecification range) throws DataAccessException;
  
}
