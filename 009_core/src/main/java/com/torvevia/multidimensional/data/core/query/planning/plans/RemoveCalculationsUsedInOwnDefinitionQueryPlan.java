/*
 * Wraps RemoveCalculationsUsedInOwnDefinitionStrategy as a chainable QueryPlan. A plan can start
 * from a query or from a prior plan. getQuery() fetches the prior plan's result on first use, and
 * execute() passes that query through the strategy.
 */
package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveCalculationsUsedInOwnDefinitionStrategy;

import org.apache.log4j.Logger;

public class RemoveCalculationsUsedInOwnDefinitionQueryPlan extends QueryPlan
{
	private static final Logger logger = Logger.getLogger(RemoveCalculationsUsedInOwnDefinitionQueryPlan.class);
	
	private RemoveCalculationsUsedInOwnDefinitionQueryPlan(MDXQuery q)
	{
		super(q);
	}
	
    private RemoveCalculationsUsedInOwnDefinitionQueryPlan(QueryPlan plan)
    {
        super(plan);
    }
    
    public static RemoveCalculationsUsedInOwnDefinitionQueryPlan getInstance(MDXQuery q)
    {
        return new RemoveCalculationsUsedInOwnDefinitionQueryPlan(q);
    }
    
    public static RemoveCalculationsUsedInOwnDefinitionQueryPlan getInstance(QueryPlan plan)
    {
        return new RemoveCalculationsUsedInOwnDefinitionQueryPlan(plan);
    }
    
    public MDXQuery execute()
    {
        // With a prior plan, this call runs that plan first; later calls to execute() reuse the
        // stored query instead of running the chain again.
        MDXQuery query = getQuery();
        try
        {
	        MDXQuery plannedQuery = RemoveCalculationsUsedInOwnDefinitionStrategy.removeCalculationsUsedInOwnDefinition(query);
	        // Logs at info level with no level check, and prints the query as it was before the
	        // rewrite, not plannedQuery.
	        logger.info("removeCalcsUsedInOwnDefinition: Query Now [" + query + "]...");
	        return plannedQuery;
        }
        catch (RuntimeException e)
        {
            // Any runtime failure is wrapped together with this plan and the input query.
            throw new QueryPlanningException(this, query, e);
    	}
    }

}
