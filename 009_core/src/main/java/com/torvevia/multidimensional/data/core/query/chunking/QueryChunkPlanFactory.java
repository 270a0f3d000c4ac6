package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaQuerySubsetBuilder;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * QueryChunkPlanFactory is a class for creating different types of QueryChunkPlan.
 * 
 */
public class QueryChunkPlanFactory {

    /** Logger for QueryChunkPlanFactory. */
    private static final Logger logger = Logger.getLogger(QueryChunkPlanFactory.class);

    /**
     * Creates a QueryChunkPlan object based on the specified parameters.
     * 
     * @param query
     *            The specified query to create chunk plan on
     * @param totalRange
     *            The specified totalRange to create chunk plan on
     * @param perfHints
     *            The specified perfHints to create chunk plan on
     * @param chunkSize
     *            The specified chunkSize to create chunk plan on
     * @param subsetBuilder
     *            The specified subsetBuilder to create chunk plan on
     * 
     * @return A new instance of a QueryChunkPlan
     */
    public static QueryChunkPlan createChunkPlan(MDXQuery query, DatasetRangeSpecification totalRange,
            Properties perfHints, int chunkSize, OdaQuerySubsetBuilder subsetBuilder) {

        // The strategy is chosen from the performance hints, and it decides each chunk's range
        // from the current position.
        QueryChunkStrategy chunkStrategy = QueryChunkStrategyFactory.createChunkStrategy(perfHints);
        // Logs only that the plan is being created; nothing here depends on this log.
        if (logger.isInfoEnabled()) {
            logger.info("Creating QueryChunkPlanImpl for QueryChunkPlan");
        }
        return QueryChunkPlanImpl.getInstance(totalRange, subsetBuilder, query, chunkSize,
                chunkStrategy);
    }
}
