package com.torvevia.multidimensional.data.apiservices.result.transposers;

import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * <p>Wraps a {@link Dataset} and maps the axis ordinals through an
 * {@link OrdinalTransposer}; its cursor is wrapped in a {@link DatasetCursorTransposer}.</p>
 */
public class DatasetTransposer implements Dataset {

  private final Dataset dataset;
  private final OrdinalTransposer transposer;

  private DatasetTransposer(Dataset dataset, OrdinalTransposer transposer) {
    this.dataset = dataset;
    this.transposer = transposer;
  }

  /**
   * Create an instance of DatasetTransposer.
   * @param dataset the dataset to wrap
   * @param transposer the ordinal transposer used for the transpose
   * @return the fabricated instance.
   */
  public static DatasetTransposer getInstance(Dataset dataset, OrdinalTransposer transposer) {
    return new DatasetTransposer(dataset, transposer);
  }

  /**
   * Closes the wrapped dataset.
   */
  public void close() {
    dataset.close();
  }

  /**
   * Retrieves the length of the specified axis in the Dataset.
   * @param axisOrdinal the zero-based ordinal of the axis
   * @return the length of the axis
   * @throws DataAccessException when an error occurred during this operation.
   */
  public int getAxisLength(int axisOrdinal) throws DataAccessException {
    // The caller's axis ordinal is mapped before the lookup, so lengths come back in transposed
    // order.
    return dataset.getAxisLength(transposer.transpose(axisOrdinal));
  }

  /**
   * Obtains the total number of cell in the dataset.
   * @return the number of cells in this dataset
   * @throws DataAccessException if access fails to the data in this dataset
   */
  public long getCellCount() throws DataAccessException {
    // The number of cells is the same whatever the axis order.
    return dataset.getCellCount();
  }

  /**
   * Get the cursor of the Dataset
   * @return the cursor
   * @throws DataAccessException if access fails to the data in this dataset
   */
  public DatasetCursor getCursor() throws DataAccessException {
    // The cursor is wrapped with the same transposer so that tuples fetched per axis use the same
    // mapping as getAxisLength.
    return DatasetCursorTransposer.getInstance(dataset.getCursor(), transposer);
  }

  /**
   * Get the slice tuple of the dataset
   * @return the slice Tuple
   * @throws DataAccessException if access fails to the data in this dataset
   */
  public Tuple getSliceTuple() throws DataAccessException {
    // The slice tuple is not tied to an axis ordinal, so it is returned unchanged.
    return dataset.getSliceTuple();
  }
}
