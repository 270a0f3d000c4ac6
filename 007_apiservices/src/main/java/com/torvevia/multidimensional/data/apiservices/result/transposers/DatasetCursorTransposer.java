package com.torvevia.multidimensional.data.apiservices.result.transposers;

import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * <p>Wraps a {@link DatasetCursor} and maps the axis ordinals through an
 * {@link OrdinalTransposer} when tuples are requested per axis.</p>
 */
public class DatasetCursorTransposer implements DatasetCursor {

  private final OrdinalTransposer transposer;
  private final DatasetCursor datasetCursor;

  private DatasetCursorTransposer(DatasetCursor datasetCursor, OrdinalTransposer transposer) {
    this.transposer = transposer;
    this.datasetCursor = datasetCursor;
  }

  public static DatasetCursorTransposer getInstance(DatasetCursor datasetCursor, OrdinalTransposer transposer) {
    return new DatasetCursorTransposer(datasetCursor, transposer);
  }

  /**
   * Gets the current cell.
   * @return a cell.
   */
  public Cell getCell() {
    return datasetCursor.getCell();
  }

  /**
   * Gets the tuple at the specified axis ordinal.
   * @param ordinal Ordinal number
   * @return a tuple
   */
  public Tuple getTuple(int ordinal) {
    // Only the per-axis tuple lookup needs mapping; the cell and the cursor position are the same
    // under either axis order.
    return datasetCursor.getTuple(transposer.transpose(ordinal));
  }

  /**
   * Gets all of the axis's tuples.
   * @return the set of all axis tuples
   */
  public Tuple getTuple() {
    // The tuple covering all axes is returned as the wrapped cursor gives it, without reordering.
    return datasetCursor.getTuple();
  }

  /**
   * Advances to the next cell of the Dataset.
   * @return true if reached the next cell; false if the last cell has been read.
   * @throws DataAccessException when an error occurred during this operation.
   */
  public boolean next() throws DataAccessException {
    return datasetCursor.next();
  }
}
