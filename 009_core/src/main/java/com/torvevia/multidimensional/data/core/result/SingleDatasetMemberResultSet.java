/*
 * A member result set backed by one dataset that is already held. A range request is answered by
 * cutting a sub-dataset out of it with SubDatasetHelper, and a whole-dataset request returns the
 * held instance itself.
 */
package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.subsets.SubDatasetHelper;
import com.torvevia.multidimensional.data.result.DataAccessException;

public class SingleDatasetMemberResultSet extends MemberResultSetImpl {

  private final OdaDataset dataset;

  /**
   * Private, so getInstance is the only way to create one; the member count goes to the
   * superclass.
   */
  private SingleDatasetMemberResultSet(OdaDataset dataset, int memberCount) {
    super(memberCount);
    this.dataset = dataset;
  }

  public static SingleDatasetMemberResultSet getInstance(OdaDataset dataset,
                                                         int memberCount) {
    return new SingleDatasetMemberResultSet(dataset, memberCount);
  }

  @Override
  protected OdaDataset getDataset(DatasetRangeSpecification range) throws DataAccessException {
    // Every range request is served from the same held dataset, so no further query is run.
    return SubDatasetHelper.createSubDataset(dataset, null, range);
  }

  @Override
  protected OdaDataset getDataset() {
    return dataset;
  }

}
