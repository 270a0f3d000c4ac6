/*
 * Exposes a requested sub range of another OdaDataset as a dataset of its own. Axis lengths and
 * the cell count come from the sub range, while cursors and the slice tuple come from the wrapped
 * dataset. getCursor passes both range specifications to a SubDatasetCursor, which steps through
 * the wrapped cursor and skips cells outside the sub range. Every public method first checks the
 * closed flag, so no call may follow close, and a second close throws.
 */
package com.torvevia.multidimensional.data.core.result.subsets;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.ranges.CellCountCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculatorFactory;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.result.DataAccessException;

/**
 * <code>SubDataset</code> represents a view of a sub range of an <code>OdaDataset</code>. 
 */
public class SubDataset
implements OdaDataset {
    private static final OdaCoreMessages 
    messages = OdaCoreMessages.getInstance();


    /**
     * This is the wrapped dataset that getCursor and getSliceTuple delegate to, and close drops
     * it.
     */
    private OdaDataset dataset;
    // Backward reference to query state, used when computing the cell count.
    private final QueryState queryState;
    /**
     * This is the range the wrapped dataset's own cursor walks, and the sub cursor tracks its
     * ordinals in it to know where that cursor stands.
     */
    private DatasetRangeSpecification underlyingRange;
    /**
     * This is the portion exposed by this view, and getAxisLength and getCellCount read only this
     * range.
     */
    private DatasetRangeSpecification subRange;
    private boolean isClosed;

    private SubDataset(OdaDataset dset,
        QueryState state,
        DatasetRangeSpecification underlyingRangeSpec,
        DatasetRangeSpecification subRangeSpec) {
        dataset = dset;
        queryState = state;
        underlyingRange = underlyingRangeSpec;
        subRange = subRangeSpec;
        isClosed = false;
    }

    /**
     * Returns a new instance of a <code>SubDataset</code> object that
     * exposes the <code>subRangeSpec</code> portion of the given dataset.
     */
    public static SubDataset getInstance(OdaDataset dset,
                                         QueryState state,
                                         DatasetRangeSpecification underlyingRangeSpec,
                                         DatasetRangeSpecification subRangeSpec) {
        return new SubDataset(dset, state, underlyingRangeSpec, subRangeSpec);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAxisLength(int axisIndex)
    throws DataAccessException {
        checkIsNotClosed();
        return subRange.getAxisLength(axisIndex);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        checkIsNotClosed();

        // Once this flag is set, checkIsNotClosed stops later calls before they reach the fields
        // cleared below; queryState is final and stays set.
        isClosed = true;
        subRange = null;
        underlyingRange = null;
        dataset = null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public long getCellCount()
    throws DataAccessException {
        checkIsNotClosed();

        // The count is computed over the sub range rather than the wrapped dataset, with the query
        // state passed along to CellCountCalculator.
        DatasetRangeCalculator adaptor = DatasetRangeCalculatorFactory.createDatasetRangeCalculator(subRange);
        return CellCountCalculator.getInstance(queryState, adaptor).getCellCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OdaDatasetCursor getCursor()
    throws DataAccessException {
        checkIsNotClosed();

        // Each call wraps a newly requested cursor of the wrapped dataset, and the returned cursor
        // has no position until its first next() call.
        return SubDatasetCursor.getInstance(dataset.getCursor(),
                                            underlyingRange,
                                            subRange);
    }

    /**
     * Throws an <code>IllegalStateException</code> if the dataset is closed.
     */
    private void checkIsNotClosed() {
        if (isClosed) {
            throw new IllegalStateException(messages.getStringWithErrorCode(
                "Dataset.datasetClosedAndInvalid.error", new Object[0]));
        }
    }
    
    @Override
    public OdaTuple getSliceTuple()
    throws DataAccessException {
        checkIsNotClosed();
        // The slice tuple is not narrowed to the sub range; it comes straight from the wrapped
        // dataset.
        return dataset.getSliceTuple();
    }
}
