package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutableDatasetSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

import java.util.ArrayList;
import java.util.List;

/**
 * Query Chunk Builder
 * <p>
 * An instance of this class builds and returns a List of
 * {@link ExecutableDatasetSpecification} objects based on the QueryChunkPlan
 * and the request range.
 * 
 */
public class QueryChunkBuilder {

    // Message bundle
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

    // Executes Chunked Queries
    private final QueryExecutionService queryExecutor;

    // Query QueryState
    private final QueryState queryState;

    // Chunking Plan
    private final QueryChunkPlan queryChunkStrategy;

    /**
     * Creates an instance of a QueryChunkBuilder.
     * 
     * @param queryChunkStrategy
     *            the object describing the chunking stratagy to use
     * @param executionService
     *            the Query execution service
     * @param queryState
     *            the QueryState
     * 
     */
    private QueryChunkBuilder(QueryChunkPlan queryChunkStrategy, QueryExecutionService executionService,
            QueryState queryState) {
        // Each executable chunk built later shares this executor and query state.
        queryExecutor = executionService;
        this.queryState = queryState;
        this.queryChunkStrategy = queryChunkStrategy;
    }

    public static QueryChunkBuilder getInstance(QueryChunkPlan queryChunkStrategy,
            QueryExecutionService executionService, QueryState queryState) {
        return new QueryChunkBuilder(queryChunkStrategy, executionService, queryState);
    }

    /**
     * Returns a list of objects representing the executable chunks of the
     * Query.
     * 
     * @param requestRange
     *            range to build query chunks from
     * @return List of ExecutableDatasetSpecification objects
     */
    public List<ExecutableDatasetSpecification> getExecutableChunks(DatasetRangeSpecification requestRange) {

        // Asks the plan for chunk specifications covering the requested range; the plan decides
        // how many there are and how large each is.
        List<QueryChunkSpecification> chunkSpecs = null;
        try {
            chunkSpecs = this.queryChunkStrategy.generateChunks(requestRange);
        }
        catch (QueryChunkingDeniedException e) {
            // The checked denial becomes an unchecked UnsupportedOperationException with a
            // localized message, so callers are not forced to handle it.
            throw new UnsupportedOperationException(messages.getStringWithErrorCode("QueryChunkBuilder.queryCannotBeChunked.error"), e);
        }

        // One executable per chunk, in the same order as the plan returned them.
        List<ExecutableDatasetSpecification> executableChunks = new ArrayList<ExecutableDatasetSpecification>(chunkSpecs.size());
        for(QueryChunkSpecification chunkSpec: chunkSpecs) {
            ExecutableDatasetSpecification executableSpec = ExecutableDatasetSpecification.getInstance(chunkSpec, queryState, queryExecutor);
            executableChunks.add(executableSpec);
        }

        return executableChunks;
    }

}
