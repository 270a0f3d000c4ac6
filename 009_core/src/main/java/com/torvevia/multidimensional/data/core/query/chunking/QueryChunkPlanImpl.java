package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaQuerySubsetBuilder;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Creates a list of QueryChunkSpecifications based on and input 
 * request range and a query.
 * <p>
 * Each chunk has the following components:
 * <ul>
 * <li>A request range</li> 
 * <li>A createSubSet MDXQuery within a QueryChunkSpecification</li>
 * </ul>
 * To create it's request ranges and MDXQueries, this class must have:
 * <ul>
 * <li>The request range</li> 
 * <li>The query to chunk</li>
 * <li>The total range for the query to chunk</li>
 * </ul>
 * 
 */
public class QueryChunkPlanImpl implements QueryChunkPlan {

    // Logger
    private static final Logger logger = Logger.getLogger(QueryChunkPlanImpl.class);

    // The Entire Range of the Query (assumes that it's a Planar Query)
    private final DatasetRangeSpecification totalRange;

    // Builds QuerySubsets
    private final OdaQuerySubsetBuilder subsetBuilder;

    // Query to chunk
    private final MDXQuery query;

    // Max chunk size
    private final int chunkSize;

    // Queyr Chunking Stratagy
    private final QueryChunkStrategy chunkStrategy;

    /**
     * Creates an instance of a QueryChunkPlanImpl.
     * 
     * @param totalRange
     *            the total range of the of the Query specification
     * @param subsetBuilder
     *            the builder for subsets of query
     * @param baseQuery
     *            query to chunk
     * @param chunkSize
     *            maximum size of chunks
     * @param chunkStrategy
     *            strategy for chhoosing dattaset range for next chunk
     * 
     */
    private QueryChunkPlanImpl(DatasetRangeSpecification totalRange, OdaQuerySubsetBuilder subsetBuilder,
            MDXQuery baseQuery, int chunkSize, QueryChunkStrategy chunkStrategy) {
        // Kept so a single chunk covering the whole range can run the base query without a subset
        // call.
        this.totalRange = totalRange;
        this.subsetBuilder = subsetBuilder;
        this.chunkStrategy = chunkStrategy;
        this.chunkSize = chunkSize;
        this.query = baseQuery;
    }

    public static QueryChunkPlanImpl getInstance(DatasetRangeSpecification totalRange,
            OdaQuerySubsetBuilder subsetBuilder, MDXQuery baseQuery, int chunkSize,
            QueryChunkStrategy chunkStrategy) {
        return new QueryChunkPlanImpl(totalRange, subsetBuilder, baseQuery, chunkSize, chunkStrategy);
    }

    public DatasetRangeSpecification getTotalRange() {
        return totalRange;
    }

    protected OdaQuerySubsetBuilder getSubsetBuilder() {
        return subsetBuilder;
    }

    /**
     * Returns a list of chunks based on the request range.
     * 
     * @param requestRange
     *            the requested Dataset Range
     * 
     * 
     * @return the listOfgenerated QueryChunkSpecification objects
     * 
     * @throws QueryChunkingDeniedException
     *             if Query cannot be Chunked
     */
    @Override
    public List<QueryChunkSpecification> generateChunks(DatasetRangeSpecification requestRange)
            throws QueryChunkingDeniedException {
        // Printing the full MDX query only happens when info logging is on.
        if (logger.isInfoEnabled()) {
            logger.info("Chunking MDX Query: " + MDXPrinter.getInstance().print(query) + " into the following chunks based on request range: " + requestRange);
        }
        List<QueryChunkSpecification> chunks = new ArrayList<QueryChunkSpecification>();

        // Get the first position the chunk iterator set
        // At every step the ChunkPositionIterator increments the chunk
        // start positions for each non-context axis and lets us know
        // if we are on our last chunk

        ChunkPositionIterator chunkPosCalculator = ChunkPositionIterator.getInstance(requestRange);
        int numViewAxes = chunkPosCalculator.getViewAxisCount();
        // A query with no view axes skips the loop and ends up as one context-only chunk below.
        while(numViewAxes > 0 && !chunkPosCalculator.isFinished()) {
            // Get chunk size
            DatasetRangeSpecification curChunkSpec = chunkStrategy.getChunkRange(
                    chunkPosCalculator.getAxisPositions(), requestRange, chunkSize);

            if (logger.isDebugEnabled()) {
                logger.debug("Created chunk for range: "+ curChunkSpec);
            }

            // Create subset MDXQuery
            MDXQuery subsetQuery = getSubsetBuilder().createSubsetQuery(query, curChunkSpec.getStarts(), curChunkSpec.getViewAxisLengths());
            // Add chunk
            QueryChunkSpecification newChunk = QueryChunkSpecification.getInstance(subsetQuery, curChunkSpec);
            chunks.add(newChunk);

            // move to next chunk
            chunkPosCalculator.moveNextChunk(curChunkSpec);

        }

        // A single chunk covering the whole query is replaced by the unmodified base query, which
        // avoids the subset wrapper.
        if (chunks.size() == 1 && requestRange.equals(totalRange)) {
            if (logger.isDebugEnabled()) {
                logger.debug("There is only one chunk, and request range range equals total range, " +
                        "so generate a MDXQuery without 'Subset' call.");
            }
            chunks.clear();
            chunks.add(QueryChunkSpecification.getInstance(query, totalRange));
        }

        // If there are no chunks it means that this was a context-only query
        if(chunks.size() == 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("No chunks created so this is a context-only query. Generate a chunk for this single query");
            }
            QueryChunkSpecification singleChunk = QueryChunkSpecification.getInstance(query, totalRange);
            chunks.add(singleChunk);
        }

        if (logger.isInfoEnabled()) {
            logger.info("Generated " + chunks.size() + " chunks");
        }
        return chunks;

    }

}
