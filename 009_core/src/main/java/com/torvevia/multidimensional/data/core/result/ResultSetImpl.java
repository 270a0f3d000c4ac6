/*
 * Answers questions about axes and cell counts from the query state and the total range, and hands
 * data retrieval to a DatasetManager. Before the manager is called, each ranged request is checked
 * against the number of view axes and rebuilt against the view axis lengths. The no-argument
 * getDataset passes through to the manager without any check.
 */
package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.datasetmanagement.DatasetManager;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaResultSet;
import com.torvevia.multidimensional.data.core.result.ranges.CellCountCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculatorFactory;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.ValidatingDatasetRangeBuilder;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.List;

/**
 * ResultSet for declarative queries.
 */
public class ResultSetImpl implements OdaResultSet {

  /**
   * The full extent of the result; axis lengths, the cell count and range correction are all
   * derived from it.
   */
  private final DatasetRangeSpecification totalRange;
  /**
   * Protected so that subclasses can read the axis and hierarchy information.
   */
  protected final QueryState queryState;
  /**
   * Supplies every dataset this result set returns; it is set only in the constructor.
   */
  private DatasetManager datasetManager;

  public ResultSetImpl(DatasetManager datasetManager,
                       DatasetRangeSpecification range,
                       QueryState queryState) {
    this.queryState = queryState;
    this.totalRange = range;
    this.datasetManager = datasetManager;
  }

  public int getAxisHierarchyCount(int axisOrdinal) {
    return this.queryState.getAxisHierarchyCount(axisOrdinal);
  }

  /**
   * validateAxisOrdinal runs first, so a bad ordinal fails before any lookup. A view axis with
   * zero hierarchies reports length 0 whatever totalRange holds; for example, an empty column axis
   * makes the result set read as empty. Ordinals at or beyond the view axis count always read
   * totalRange.
   */
  public int getAxisLength(int axisOrdinal) throws DataAccessException {
    queryState.validateAxisOrdinal(axisOrdinal);
    if (axisOrdinal < queryState.getViewAxisCount()) {  // view axis
      if (queryState.getAxisHierarchyCount(axisOrdinal) == 0) {   // empty view axis
        return 0;  // return 0 to acknowledge EMPTY result set
      }
    }
    return totalRange.getAxisLength(axisOrdinal);
  }

  /**
   * The count is worked out by CellCountCalculator from the query state and a range calculator
   * adapted from totalRange, not by multiplying the axis lengths here.
   */
  public long getCellCount() throws DataAccessException {
    DatasetRangeCalculator adaptor = DatasetRangeCalculatorFactory.createDatasetRangeCalculator(totalRange);
    return CellCountCalculator.getInstance(queryState, adaptor).getCellCount();
  }

  /**
   * starts and ends each hold one entry per view axis. After the count check, the request is
   * rebuilt against the view axis lengths of totalRange before it reaches the manager.
   */
  public OdaDataset getDataset(int[] starts, int[] ends) throws DataAccessException {
    // validate the ranges
    validateRange(starts, ends);

    DatasetRangeSpecification correctedRequestRange = ValidatingDatasetRangeBuilder.createValidRangeSpecification(
      starts, ends, totalRange.getViewAxisLengths());

    return datasetManager.getDataset(correctedRequestRange);
  }

  public OdaDataset getDataset() throws DataAccessException {
    return datasetManager.getDataset();
  }

  public int getViewAxisCount() {
    return queryState.getViewAxisCount();
  }

  public List<Property> getProperties() {
    return null;
  }

  public Property getProperty(String propertyName) {
    return null;
  }

  /**
   * Only the array lengths are checked here; the bounds are handled by
   * ValidatingDatasetRangeBuilder. With two view axes, a starts array of length 3 throws an
   * unchecked IllegalArgumentException, and a null array throws NullPointerException when its
   * length is read.
   */
  private void validateRange(int[] starts, int[] ends) {
    int numViewAxes = queryState.getViewAxisCount();
    if ((starts.length != numViewAxes) ||
        (ends.length != numViewAxes)) {
      throw new IllegalArgumentException("Ranges must contain the same number of axes" +
                                         " as the number of view axes available in the CubeView");
    }
  }
}
