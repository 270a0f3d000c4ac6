package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.MoveWhereToCrossjoinStrategy;

import org.apache.log4j.Logger;

/**
 * A {@link QueryPlan} that will do the following query rewrite:
 * 
 *  SELECT foo ON COLUMNS
 *  FROM [dim]
 *  WHERE bar
 *  ->
 *  SELECT Crossjoin(foo, bar) ON COLUMNS
 *  FROM [dim]
 *
 */
public class MoveWhereToCrossjoinQueryPlan extends QueryPlan
{

    /**
     * The logger for this class
     */
	private final static Logger logger = Logger.getLogger(RemoveOrderQueryPlan.class);
    /**
     * Constructor constructs a new {@link MoveWhereToCrossjoinQueryPlan} out of the MDXQuery
     * passed in.
     * @param q
     */
    private MoveWhereToCrossjoinQueryPlan(MDXQuery q)
    {
        super(q);
    }
    
    /**
     * Create a {@link MoveWhereToCrossjoinQueryPlan} that depends on a previously created plan. The prior plan, should
     * execute prior to this plan.
     * 
     * @param plan
     */
    private MoveWhereToCrossjoinQueryPlan(QueryPlan plan)
    {
        super(plan);
    }
    
    /**
     * Starts a new chain from a query; this plan is the first to run.
     */
    public static MoveWhereToCrossjoinQueryPlan getInstance(MDXQuery q)
    {
        return new MoveWhereToCrossjoinQueryPlan(q);
    }

    /**
     * Appends this plan after the given one, which runs first when this plan asks for its query.
     */
    public static MoveWhereToCrossjoinQueryPlan getInstance(QueryPlan plan)
    {
        return new MoveWhereToCrossjoinQueryPlan(plan);
    }

    /**
     * A method to perform the MoveWhereToCrossjoin {@link QueryPlan} against the MDXQuery
     * 
     * @return the planned MDXQuery
     */
    public MDXQuery execute()
    {
        // Earlier plans run here, outside the try, so their exceptions are not wrapped by this
        // plan.
        MDXQuery query = getQuery();
        try
        {
	        // Per the class comment, the WHERE slicer becomes a Crossjoin on the columns axis and
	        // the WHERE clause is dropped.
	        query = MoveWhereToCrossjoinStrategy.moveWhereToCrossjoin(query);
	        // The logger is the one declared above, so these messages appear under that logger's
	        // name and its level setting.
	        if (logger.isDebugEnabled())
	        {
	            logger.debug("MoveWhereToCrossjoinStrategy executed: Query Now [" + MDXPrinter.getInstance().print(query) + "]...");
	        }
	        return query;
        }
        catch (RuntimeException e)
        {
            // Wraps any runtime failure of the rewrite with this plan and the query for context.
            throw new QueryPlanningException(this, query, e);
    	}
    }
}
