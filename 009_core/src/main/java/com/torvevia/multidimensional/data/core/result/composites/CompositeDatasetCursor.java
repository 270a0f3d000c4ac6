package com.torvevia.multidimensional.data.core.result.composites;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaDataChunkFetcher;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;

import org.apache.log4j.Logger;

/**
 * <code>CompositeDatasetCursor</code> is an implementation of <code>OdaDatasetCursor</code>
 *
 * A CompositeDatasetCursor is used when the result of a Query is not returned in a single chunk.
 *
 * The cursor fetches chunks one by one and delegates to the cursor
 * of the current chunk, moving to the next chunk when the current one is exhausted.
 */
public class CompositeDatasetCursor implements OdaDatasetCursor
{
    private static final Logger  logger           = Logger.getLogger(CompositeDatasetCursor.class);
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    
    private OdaDataChunkFetcher chunkFetcher;
    private OdaDatasetCursor    underlyingChunkCursor;
    private boolean             isValid;
    
    //Static Factory:-
    /**
     * Creates a cursor that obtains its underlying chunks from the given chunk fetcher.
     */
    public static CompositeDatasetCursor getInstance(OdaDataChunkFetcher chunkFetcher)
    {
        return new CompositeDatasetCursor(chunkFetcher);
    }
    
    private CompositeDatasetCursor(OdaDataChunkFetcher chunkFetcher)
    {
        // Before the first next() the underlying cursor is null, so accessors still throw despite
        // isValid being true.
        this.chunkFetcher           = chunkFetcher;
        //The cursor is valid after the first call to next()
        //This is to keep the cursor class in line with that of the cursors returned by the individual Datasets
        this.isValid                = true;  
    }
    
    //Accessors:-
    @Override
    public Cell getCell()
    {
        validatePosition();
        return this.underlyingChunkCursor.getCell();
    }

    @Override
    public OdaTuple getTuple(int axisOrdinal)
    {
        validatePosition();
        return this.underlyingChunkCursor.getTuple(axisOrdinal);
    }

    @Override
    public OdaTuple getTuple()
    {
        validatePosition();
        return this.underlyingChunkCursor.getTuple();
    }

    //Movers:-
    @Override
    public boolean next() throws DataAccessException
    {
        // The assignment inside the condition records whether the current chunk advanced; on false
        // it falls through to the next chunk.
        if (this.underlyingChunkCursor == null || 
            (this.isValid = this.underlyingChunkCursor.next()) == false)
        {
            if(logger.isDebugEnabled()) 
            {
                logger.debug("CompositeDatasetCursor is at the end of a chunk or the chunk is null. Fetching next chunk...");                
            }

            // Replaces the exhausted cursor; the old chunk is not closed here.
            this.underlyingChunkCursor = getCursorToNextChunk();
            
            // No more chunks: the cursor is left null, so accessors throw and later next() calls
            // try the fetcher again.
            if (this.underlyingChunkCursor == null)
            {
                return false;
            }
            
            // Empty chunks are skipped until a chunk with data is found or the chunks run out.
            this.isValid = this.underlyingChunkCursor.next();
            while (!this.isValid)
            {
                this.underlyingChunkCursor = getCursorToNextChunk();
                if (this.underlyingChunkCursor == null)
                {
                    return false;
                }
                this.isValid = this.underlyingChunkCursor.next();
            }
        }
        
        return this.isValid;
    }
    
    //Helpers:-
    private OdaDatasetCursor getCursorToNextChunk() throws DataAccessException
    {
        // Each call takes the next chunk from the fetcher, which may be shared with other cursors.
        OdaDataset nextChunk = this.chunkFetcher.fetchNewChunk();
        
        if(nextChunk != null)
        {
            return nextChunk.getCursor();
        }
        else
        {
            return null;
        }
    }

    private boolean isValidPos()
    {
        // Both conditions are needed: null before the first next() or after the chunks run out,
        // isValid false after a chunk cursor reports its end.
        return this.underlyingChunkCursor != null && this.isValid;
    }

    private void validatePosition()
    {
        if( !isValidPos() )
        {
            throw new IllegalStateException(messages.getStringWithErrorCode("CompositeDatasetCursor.invalidCursorPosition.error",
                    new Object[0]));
        }
    }
}
