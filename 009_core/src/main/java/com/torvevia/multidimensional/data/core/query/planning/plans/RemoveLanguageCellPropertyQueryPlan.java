/*
 * Wraps RemoveLanguageCellPropertyStrategy as a QueryPlan that can only follow another plan,
 * because both its constructor and its factory method take a prior QueryPlan. execute() runs the
 * strategy on that plan's result.
 */
package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveLanguageCellPropertyStrategy;

import org.apache.log4j.Logger;

public class RemoveLanguageCellPropertyQueryPlan extends QueryPlan
{
	private final static Logger logger = Logger.getLogger(RemoveLanguageCellPropertyQueryPlan.class);
	
	private RemoveLanguageCellPropertyQueryPlan(QueryPlan plan)
	{
		super(plan);
	}
	
	/**
	 * Only the chained form exists, so this rewrite is never the first plan in a chain.
	 */
	public static RemoveLanguageCellPropertyQueryPlan getInstance(QueryPlan plan)
	{
		return new RemoveLanguageCellPropertyQueryPlan(plan);
	}
	
	public MDXQuery execute ()
	{
        MDXQuery query = getQuery();
        try
        {
	        // query is reassigned here, so if printing the debug message below throws, the wrapped
	        // exception reports the rewritten query.
	        query = RemoveLanguageCellPropertyStrategy.removeLanguageCellProperty(query);
	        if (logger.isDebugEnabled())
	        {
	            logger.debug("RemoveLanguageCellPropertyQueryPlan executed: Query Now [" + MDXPrinter.getInstance().print(query) + "]...");
	        }
	        return query;
        }
        catch (RuntimeException e)
        {
            throw new QueryPlanningException(this, query, e);
    	}
	}

}
