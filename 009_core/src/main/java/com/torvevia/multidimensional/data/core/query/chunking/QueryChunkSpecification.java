package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * This Class holds the query to execute for a chunk as well as the range
 * specification to use.
 */
public class QueryChunkSpecification {

    // Runnable query
    private final MDXQuery query;

    // Requested view range for query
    private final DatasetRangeSpecification range;

    /**
     * Initializes a new QueryChunkSpecification.
     * 
     * @param query
     *            the query to execute
     * @param requestRange
     *            The requested Dataset Range
     */
    private QueryChunkSpecification(final MDXQuery query, final DatasetRangeSpecification requestRange) {
        // Pairs a runnable query with the range it was built for; a chunk may hold the base query
        // instead of a subset query.
        this.query = query;
        this.range = requestRange;
    }

    public static QueryChunkSpecification getInstance(final MDXQuery query, final DatasetRangeSpecification requestRange) {
        return new QueryChunkSpecification(query, requestRange);
    }

    /**
     * Get query for this chunk
     * @return the query
     */
    public MDXQuery getQuery() {
        return query;
    }

    /**
     * Gets the dataset range of this chunk
     * @return DatasetRangeSpecification the range of the chunk
     */
    public DatasetRangeSpecification getRange() {
        return range;
    }

    @Override
    public String toString() {
        // Printing the MDX makes this string expensive, so call it only where that cost is
        // acceptable.
        StringBuffer s = new StringBuffer("QueryChunkSpecification\n\tRange = ");
        s.append(range);
        s.append("\n\tQuery = ");
        s.append(MDXPrinter.getInstance().print(query));
        return s.toString();
    }

}
