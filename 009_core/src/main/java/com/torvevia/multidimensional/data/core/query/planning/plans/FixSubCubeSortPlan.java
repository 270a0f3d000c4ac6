package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.FixSubCubeSortStrategy;

import org.apache.log4j.Logger;

/**
 * A plan to fix the sort of a sub cube in an OLAP Query
 * 
 */
public class FixSubCubeSortPlan extends QueryPlan
{

	/**
	 * The logger for this class
	 */
	private static final Logger logger = Logger.getLogger (FixSubCubeSortPlan.class);

	/**
	 * A constructor for the sub cube sort query plan
	 * 
	 * @param q the MDXQuery
	 */
	private FixSubCubeSortPlan (MDXQuery q)
	{
		super (q);
	}

	/**
	 * A constructor for the sub cube sort query plan
	 * 
	 * @param plan the prior {@link QueryPlan}
	 */
	private FixSubCubeSortPlan (QueryPlan plan)
	{
		super (plan);
	}
	
	/**
	 * Starts a new chain from a query; this plan is the first to run.
	 */
	public static FixSubCubeSortPlan getInstance (MDXQuery q)
	{
		return new FixSubCubeSortPlan(q);
	}
	
	/**
	 * Appends this plan after the given one, which runs first when this plan asks for its query.
	 */
	public static FixSubCubeSortPlan getInstance (QueryPlan plan)
	{
		return new FixSubCubeSortPlan(plan);
	}

	/**
	 * Returns the planned query with the sub cube sort fixed
	 * 
	 * @return the planned query
	 */
	public MDXQuery execute ()
	{
		// Earlier plans run here, outside the try, so their exceptions are not wrapped by this
		// plan.
		MDXQuery query = getQuery();
		
		try
		{
			query = FixSubCubeSortStrategy.fixSubCubeSort (query);
			if (logger.isDebugEnabled ())
				logger.debug ("FixSubCubeSortPlan executed: Query is now [" + query + "]");
			return query;
		}
		catch (RuntimeException e)
		{
			// Wraps any runtime failure of the rewrite with this plan and the query for context.
			throw new QueryPlanningException(this, query, e);
		}
	}

}
