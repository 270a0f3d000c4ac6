package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.TopLevelDrillBugStrategy;

import org.apache.log4j.Logger;

/**
 * A query plan that replaces top level .AllMembers calls with .Members calls to work around an MSAS top-level calculation problem.
 * 
 */
public class TopLevelDrillBugFixPlan extends QueryPlan
{

	/**
	 * The logger for this class
	 */
	private static final Logger logger = Logger.getLogger (TopLevelDrillBugFixPlan.class);

	/**
	 * 
	 * A constructor for the Top Level drill bug fix query plan
	 * 
	 * @param q the MDXQuery
	 */
	private TopLevelDrillBugFixPlan (MDXQuery q)
	{
		super (q);
	}
	
	/**
	 * 
	 * A constructor for the Top Level drill bug fix query plan
	 * 
	 * @param plan {@link QueryPlan}
	 */
	private TopLevelDrillBugFixPlan (QueryPlan plan)
	{
		super (plan);
	}
	
	/**
	 * Starts a new chain from a query; this plan is the first to run.
	 */
	public static TopLevelDrillBugFixPlan getInstance (MDXQuery q)
	{
		return new TopLevelDrillBugFixPlan(q);
	}
	
	/**
	 * Appends this plan after the given one, which runs first when this plan asks for its query.
	 */
	public static TopLevelDrillBugFixPlan getInstance (QueryPlan plan)
	{
		return new TopLevelDrillBugFixPlan(plan);
	}

	public MDXQuery execute ()	
	{
		// Earlier plans run here, outside the try, so their exceptions are not wrapped by this
		// plan.
		MDXQuery query = getQuery();
		
		try
		{
			// Per the class comment, top level .AllMembers calls become .Members calls; the input
			// stays in the variable used for logging and errors.
			MDXQuery plannedQuery = TopLevelDrillBugStrategy.applyTopLevelDrillBugStrategy (query);
			if (logger.isDebugEnabled ())
				logger.debug ("Changing top level .AllMembers call with .Members call (to remedy MSAS top-level calc bug): Query Now [" + query + "]...");
			return plannedQuery;
		}
		catch (RuntimeException e)
		{
			// Reports the query as it was before this rewrite.
			throw new QueryPlanningException(this, query, e);
		}
	}

}
