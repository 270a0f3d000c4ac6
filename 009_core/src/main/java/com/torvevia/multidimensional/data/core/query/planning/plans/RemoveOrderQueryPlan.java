package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.RemoveOrderStrategy;

import org.apache.log4j.Logger;

/**
 * A plan that will remove the order clause from a query
 * 
 */
public class RemoveOrderQueryPlan extends QueryPlan
{

	/**
	 * The logger for this class
	 */
	private static final Logger logger = Logger.getLogger (RemoveOrderQueryPlan.class);

	/**
	 * A constructor for the remove order query plan
	 * 
	 * @param q the MDXQuery
	 */
	private RemoveOrderQueryPlan (MDXQuery q)
	{
		super (q);
	}

	/**
	 * A constructor for the remove order query plan
	 * 
	 * @param plan the prior {@link QueryPlan}
	 */
	private RemoveOrderQueryPlan (QueryPlan plan)
	{
		super (plan);
	}
	
	
	/**
	 * Starts a new chain from a query; this plan is the first to run.
	 */
	public static RemoveOrderQueryPlan getInstance (MDXQuery q)
	{
		return new RemoveOrderQueryPlan(q);
	}
	
	/**
	 * Appends this plan after the given one, which runs first when this plan asks for its query.
	 */
	public static RemoveOrderQueryPlan getInstance (QueryPlan plan)
	{
		return new RemoveOrderQueryPlan(plan);
	}

	/**
	 * Returns the planned query with the order clause removed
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
			// Per the class comment, the order clause is removed; the result replaces the input in
			// this variable.
			query = RemoveOrderStrategy.removeOrder (query);
			if (logger.isDebugEnabled ())
				logger.debug ("RemoveOrderQueryPlan executed: Query Now [" + MDXPrinter.getInstance().print(query) + "]...");
			return query;
		}
		catch (RuntimeException e)
		{
			// Wraps any runtime failure of the rewrite with this plan and the query for context.
			throw new QueryPlanningException(this, query, e);
		}
	}

}
