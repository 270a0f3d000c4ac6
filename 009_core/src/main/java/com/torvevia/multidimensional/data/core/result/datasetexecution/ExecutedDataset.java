package com.torvevia.multidimensional.data.core.result.datasetexecution;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.axisordinalvalidators.AxisOrdinalValidator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.ranges.CellCountCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * An asbtract class that represents a partial Dataset that is the result of
 * a particular query chunk or the composite result of a series of query chunks.
 * We use an abstract class to eliminate the fields and logic that is common
 * to both the simple & composite datasetss.
 */

public abstract class ExecutedDataset implements OdaDataset {
	/**
	 * Shared by all datasets and used only to build the closed-dataset error message.
	 */
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
  /** The query state object contains details of the query that needs to be executed */
  private QueryState queryState;
  
  /**
   * Built lazily on the first getSliceTuple() call and cached for the dataset's life.
   */
  private OdaTuple sliceTuple;
  
  /** The dataset range calculated for this resultset */
  private DatasetRangeCalculator rangeCalculator;
  private AxisOrdinalValidator axisOrdinalValidator;
  private boolean isClosed;
  
  protected ExecutedDataset(QueryState queryState, DatasetRangeCalculator rangeCalculator) {
    this.queryState = queryState;
    this.rangeCalculator = rangeCalculator;
    // The validator is bound to this query state, so ordinals are checked against the full query
    // rather than the chunk range.
    axisOrdinalValidator = AxisOrdinalValidator.getInstance(queryState);
    this.isClosed = false;
  }
  
  /** {@inheritDoc} */
  @Override
  public int getAxisLength(int axisOrdinal) throws DataAccessException {
    checkIsNotClosed();
    validateAxisOrdinal(axisOrdinal);
    //We return the range within the total range for this chunk.
    //We do start at an offset of 0, but it the width of the slice that
    //this dataset represents.
    return rangeCalculator.getAxisLength(axisOrdinal);   
  }
  
  /**
   * The cell count comes from the chunk's range calculator, not from the whole query.
   */
  @Override
  public long getCellCount() throws DataAccessException {
    checkIsNotClosed();
    return CellCountCalculator.getInstance(queryState, rangeCalculator).getCellCount();
  }

  /** Validates the axis ordinal against the query state of this dataset. */
  protected void validateAxisOrdinal(int axisOrdinal) {
    checkIsNotClosed();
    axisOrdinalValidator.validateAxisOrdinal(axisOrdinal);
  }

  protected QueryState getQueryState() {
    checkIsNotClosed();
    return queryState;
  }
  
  /** {@inheritDoc} */
  @Override
  public void close() {
    queryState = null;
    axisOrdinalValidator = null;
    rangeCalculator = null;
    // close() can be called more than once; after it, most accessors throw IllegalStateException
    // because their references are now null.
    isClosed = true;
  }
  
  /* methods implemented by subclassess */
  protected abstract OdaDatasetCursor createDatasetCursor() throws DataAccessException;
  /**
   * Called at most once per dataset unless it returns null, since getSliceTuple() caches the
   * result.
   */
  protected abstract OdaTuple createSliceTuple() throws DataAccessException;
  
  protected void checkIsNotClosed() {
    if (isClosed) {
      throw new IllegalStateException(messages.getStringWithErrorCode("Dataset.datasetClosedAndInvalid.error",
          new Object[0]));
    }
  }
  
  /** {@inheritDoc} */
  @Override
  public OdaDatasetCursor getCursor() throws DataAccessException {
    // This does not check for closure; subclasses decide whether a closed dataset can still yield
    // a cursor.
    return createDatasetCursor();
  }
  
  
  /** {@inheritDoc} */
  @Override
  public OdaTuple getSliceTuple() throws DataAccessException {
    // getSliceTuple() skips the closed check, so a cached tuple is still returned after close().
    if (sliceTuple == null) {
      sliceTuple = createSliceTuple();
    }
    return sliceTuple;
  }
}
