/*
 * Presents a query result that arrives in several chunks as one dataset. The chunk specifications
 * are wrapped in a single fetcher, and getCursor hands that same fetcher to each new
 * CompositeDatasetCursor, which walks the chunks in turn. Axis lengths and the cell count come
 * from the range specification and the query state, with axis ordinals checked by a validator
 * built on that query state. close() clears the references and sets a flag, and every other public
 * method checks that flag first and throws IllegalStateException once it is set.
 */
package com.torvevia.multidimensional.data.core.result.composites;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.DataChunkFetcherFactory;
import com.torvevia.multidimensional.data.core.result.EmptyTuple;
import com.torvevia.multidimensional.data.core.result.axisordinalvalidators.AxisOrdinalValidator;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaDataChunkFetcher;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.List;

/**
 * <code>CompositeDataset</code> is an implementation of <code>OdaDataset</code>
 *
 * A CompositeDataset is used in place of a grid-structured Dataset when the result of a Query is not returned in a single chunk.
 *
 * The cursor of this dataset is made by fetching chunks from the source datasets one by one
 * and iterating over the cursor of each chunk in turn.
 */
public class CompositeDataset implements OdaDataset
{
    // Constants:-
    private static final OdaCoreMessages messages  = OdaCoreMessages.getInstance();
    
    // Instance Fields:-
    private DatasetRangeSpecification range;
    private AxisOrdinalValidator      axisOrdinalValidator;
    private OdaDataChunkFetcher       chunkFetcher;
    private boolean                   isClosed;
    private List<ExecutableDatasetSpecification> executableChunks;
    
    private QueryState                queryState;
    
    //Static factories:-
    private CompositeDataset(List<ExecutableDatasetSpecification> executableChunks,
                             DatasetRangeSpecification   range,
                             QueryState                  queryState)
    {
        this.range           = range;
        this.axisOrdinalValidator = AxisOrdinalValidator.getInstance(queryState);
        this.queryState           = queryState;
        
        
        // Created once, so every cursor returned by getCursor draws chunks from this one fetcher.
        this.chunkFetcher        = DataChunkFetcherFactory.createChunkFetcher(executableChunks);
        this.isClosed            = false;
        // Kept so that getSliceTuple can build its own fetcher instead of using the shared one.
        this.executableChunks    = executableChunks;
    }
    
    public static CompositeDataset getInstance(List<ExecutableDatasetSpecification> executableChunks, 
                                               DatasetRangeSpecification range,
                                               QueryState queryState)
    {
        return new CompositeDataset(executableChunks, range, queryState);
    }
    
    //Accessors:-
    @Override
    public OdaDatasetCursor getCursor()
    {
        checkIsNotClosed();
        return CompositeDatasetCursor.getInstance(chunkFetcher);
    }

    @Override
    public int getAxisLength(int axisOrdinal)
    {
        checkIsNotClosed();

        // Rejects an ordinal below 0 or at least the total axis count before any length lookup.
        axisOrdinalValidator.validateAxisOrdinal(axisOrdinal);
        
        //Dataset returns 0 for axis length on no hierarchies
        if(axisOrdinal < queryState.getViewAxisCount() &&
           queryState.getAxisHierarchyCount(axisOrdinal) == 0)
        {
            return 0;
        }

        // The range length is returned as is, except in the slice axis case handled below.
        int axisLength = range.getAxisLength(axisOrdinal);
        
        //For the slice axis the range holds a single position; use the slice axis length instead
        if(axisLength==1)
        {
            int numViewAxes = queryState.getViewAxisCount();
            // The slice axis is the first ordinal after the view axes. With 2 view axes, a range
            // length of 1 at ordinal 2 is replaced by the query state's slice axis length, say 5,
            // while a view axis of length 1 keeps 1.
            if(axisOrdinal==numViewAxes)
            {
                axisLength = queryState.getSliceAxisLength();
            }
        }

        return axisLength;
    }

    @Override
    public void close()
    {
        // queryState and executableChunks are not cleared, and a second close() only repeats these
        // assignments.
        axisOrdinalValidator = null;
        chunkFetcher         = null;
        range                = null;
        isClosed             = true;
    }
    
    @Override
    public long getCellCount()
    {
        checkIsNotClosed();
        // Taken from the range alone, with no slice axis adjustment like the one in getAxisLength.
        return this.range.getCellCount();
    }
    
    //Helpers
    private void checkIsNotClosed()
    {
        if(isClosed)
        {
            throw new IllegalStateException(messages.getStringWithErrorCode("Dataset.datasetClosedAndInvalid.error",
                    new Object[0]));
        }
    }

    @Override
    public OdaTuple getSliceTuple() throws DataAccessException
    {
        checkIsNotClosed();

        // A fresh fetcher over the same chunk list supplies one chunk, and the slice tuple is read
        // from that chunk.
        OdaDataset dataset = DataChunkFetcherFactory.createChunkFetcher(executableChunks).fetchNewChunk();
        
        if (dataset == null) 
        {
            // When no chunk is available, an EmptyTuple is returned instead of null.
            return EmptyTuple.getInstance();
        }
        
        return dataset.getSliceTuple();
    }
}
