package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

import java.util.List;

/**
 * Interface for an object capable of browsing an OdaDataset using subsets of
 * a MDX Query.
 * <p>
 * The driver specific parts, such as calls to Subset and CloseSubset are
 * isolated behind the OdaQuerySubsetBuilder.
 * 
 */
public interface QueryChunkPlan {

    /**
     * Gets the list of QueryChunkSpecification objects.
     * 
     * @param requestRange
     *            the requested Dataset Range to convert into chunks
     * 
     * 
     * @return the generated QueryChunkSpecification objects
     * 
     * @throws QueryChunkingDeniedException
     *             if Query cannot be Chunked
     */
    public List<QueryChunkSpecification> generateChunks(DatasetRangeSpecification requestRange)
            throws QueryChunkingDeniedException;
}
