package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.ExtractRankFromSortStrategy;

import org.apache.log4j.Logger;

/**
 * A plan that will extract the rank from the sort in a query.
 * 
 */
public class ExtractRankFromSortPlan extends QueryPlan
{
    /**
     * The logger for this class
     */
    private static final Logger logger = Logger.getLogger(ExtractRankFromSortPlan.class);

    /**
     * A constructor for the extract rank from sort query plan
     * 
     * @param q
     *            the MDXQuery
     */
    private ExtractRankFromSortPlan(MDXQuery q)
    {
        super(q);
    }

    /**
     * Create a {@link ExtractRankFromSortPlan} that depends on a previously created plan. The prior plan, should execute prior to this
     * plan.
     * 
     * @param plan
     */
    private ExtractRankFromSortPlan(QueryPlan plan)
    {
        super(plan);
    }

    /**
     * Starts a new chain from a query; this plan is the first to run.
     */
    public static ExtractRankFromSortPlan getInstance(MDXQuery q)
    {
        return new ExtractRankFromSortPlan(q);
    }

    /**
     * Appends this plan after the given one, which runs first when this plan asks for its query.
     */
    public static ExtractRankFromSortPlan getInstance(QueryPlan plan)
    {
        return new ExtractRankFromSortPlan(plan);
    }

    /**
     * Returns the planned query with the rank extracted from the sort
     * 
     * @return the planned query
     */
    @Override
    public MDXQuery execute()
    {
        // This runs every earlier plan in the chain, and their failures propagate as is, outside
        // the try below.
        MDXQuery query = getQuery();
        try
        {
            // The variable now holds the rewritten query, so a failure while logging reports the
            // rewritten form rather than the input.
            query = ExtractRankFromSortStrategy.extractRankFromSort(query);
            if (logger.isDebugEnabled())
                logger.debug("ExtractRankFromSortPlan executed: Query is now [" + MDXPrinter.getInstance().print(query) + "]");
            return query;
        }
        catch (RuntimeException e)
        {
            // The strategy's failure is kept as the cause, with this plan and the query named in
            // the message.
            throw new QueryPlanningException(this, query, e);
        }
    }
}
