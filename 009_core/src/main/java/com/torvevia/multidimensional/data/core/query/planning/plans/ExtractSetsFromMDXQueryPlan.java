package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.ExtractSetsFromMDXStrategy;

import org.apache.log4j.Logger;

/**
 * A plan that will extract the sets from an MDX query
 * 
 */
public class ExtractSetsFromMDXQueryPlan extends QueryPlan
{

    /**
     * The logger for this class
     */
    private static final Logger logger = Logger.getLogger(ExtractSetsFromMDXQueryPlan.class);

    /**
     * A constructor for the extract sets from MDX query plan
     * 
     * @param q
     *            the MDXQuery
     */
    private ExtractSetsFromMDXQueryPlan(MDXQuery q)
    {
        super(q);
    }

    /**
     * Create a {@link ExtractSetsFromMDXQueryPlan} that depends on a previously created plan. The prior plan, should
     * execute prior to this plan.
     * 
     * @param plan
     */
    private ExtractSetsFromMDXQueryPlan(QueryPlan plan)
    {
        super(plan);
    }

    /**
     * Starts a new chain from a query; this plan is the first to run.
     */
    public static ExtractSetsFromMDXQueryPlan getInstance(MDXQuery q)
    {
        return new ExtractSetsFromMDXQueryPlan(q);
    }

    /**
     * Appends this plan after the given one, which runs first when this plan asks for its query.
     */
    public static ExtractSetsFromMDXQueryPlan getInstance(QueryPlan plan)
    {
        return new ExtractSetsFromMDXQueryPlan(plan);
    }

    /**
     * Returns the planned query with the sets extracted
     * 
     * @return the planned query
     */
    @Override
    public MDXQuery execute()
    {
        // Earlier plans run here, outside the try, so their exceptions are not wrapped again by
        // this plan.
        MDXQuery query = getQuery();
        try
        {
            // The query is replaced by the strategy result; later steps and the error path see the
            // rewritten query.
            query = ExtractSetsFromMDXStrategy.extractSetsFromMDXQuery(query);
            if (logger.isDebugEnabled())
                logger.debug("MDXQueryCompactorStrategy executed: Query Now [" + MDXPrinter.getInstance().print(query) + "]");
            return query;
        }
        catch (RuntimeException e)
        {
            // Wraps any runtime failure of the rewrite with this plan and the query for context.
            throw new QueryPlanningException(this, query, e);
        }
    }
}
