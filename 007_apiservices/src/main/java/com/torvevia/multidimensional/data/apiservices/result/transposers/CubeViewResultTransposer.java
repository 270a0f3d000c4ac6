package com.torvevia.multidimensional.data.apiservices.result.transposers;

import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;

/**
 * <p>Wraps a {@link CubeViewResultSet} and maps every axis ordinal through an
 * {@link OrdinalTransposer}, so that the result is seen with its axes transposed.</p>
 */
public class CubeViewResultTransposer implements CubeViewResultSet {

  private final CubeViewResultSet resultSet;
  private final OrdinalTransposer transposer;

  private CubeViewResultTransposer(CubeViewResultSet resultSet, OrdinalTransposer transposer) {
    this.resultSet = resultSet;
    this.transposer = transposer;
  }

  /**
   * Obtain a new instance of CubeViewResultTransposer.
   * @param resultSet the source of the transposition
   * @param transposer the ordinal transposer used for the transpose
   * @return a CubeViewResult wrapping the specified CubeViewResult to provide inverse axis selection
   */
  public static CubeViewResultTransposer getInstance(CubeViewResultSet resultSet, OrdinalTransposer transposer) {
    return new CubeViewResultTransposer(resultSet, transposer);
  }

  /**
   * @return the total number of axisHierarchies of an axis.
   */
  public int getAxisHierarchyCount(int axisOrdinal) {
    // Each ordinal the caller passes is mapped to the wrapped result's ordinal, so asking for axis
    // 0 reads axis 1 under DuelAxisOrdinalTransposer.
    return resultSet.getAxisHierarchyCount(transposer.transpose(axisOrdinal));
  }

  /**
   * Determines if the specified axis is null filtered.
   * @param axisOrdinal the ordinal of the axis
   * @return true if the specified axis is filtered.
   */
  public boolean isAxisNullFiltered(int axisOrdinal) {
    return resultSet.isAxisNullFiltered(transposer.transpose(axisOrdinal));
  }

  /**
   * Retrieves the length of the specified axis in the CubeViewResultSet.
   * @param axisOrdinal the zero-based ordinal of the axis
   * @return the length of the axis
   * @throws DataAccessException when an error occurred during this operation.
   */
  public int getAxisLength(int axisOrdinal) throws DataAccessException {
    return resultSet.getAxisLength(transposer.transpose(axisOrdinal));
  }

  /**
   * Obtains the total number of cell in the result set.
   * @return the number of cells in this result set
   * @throws DataAccessException if access fails to the data in this result set
   */
  public long getCellCount() throws DataAccessException {
    // The cell count does not depend on axis order, so it is passed through unchanged.
    return resultSet.getCellCount();
  }

  /**
   * @see CubeViewResultSet#getDataset(int[], int[]) javadoc
   */
  public Dataset getDataset(int[] starts, int[] ends) throws DataAccessException {
    // The start and end arrays are reordered into the wrapped result's axis order, and the
    // returned Dataset is wrapped so its ordinals stay transposed for the caller.
    return DatasetTransposer.getInstance(resultSet.getDataset(transposer.transpose(starts),
                                                              transposer.transpose(ends)), transposer);
  }

  /**
   * @see CubeViewResultSet#getDataset() javadoc
   */
  public Dataset getDataset() throws DataAccessException {
    // The full dataset is wrapped as well, so axis lengths and cursor tuples are seen in
    // transposed order.
    return DatasetTransposer.getInstance(resultSet.getDataset(), transposer);
  }

  /**
   * @see CubeViewResultSet#getViewAxisCount() javadoc
   */
  public int getViewAxisCount() {
    // Transposing reorders axes but does not change how many there are.
    return resultSet.getViewAxisCount();
  }
}
