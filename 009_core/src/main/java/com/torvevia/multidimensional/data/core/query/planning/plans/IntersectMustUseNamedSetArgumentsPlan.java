package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.NamedSetForIntersectStrategy;

import org.apache.log4j.Logger;

/**
 * A planning strategy that will replace the arguments of the INTERSECT function command by NamedSet arguments
 * 
 */

public class IntersectMustUseNamedSetArgumentsPlan extends QueryPlan
{

	/**
	 * The logger for this class
	 */
	private static final Logger logger = Logger.getLogger (IntersectMustUseNamedSetArgumentsPlan.class);

	/**
	 * A constructor for the INTERSECT use named set arguments query plan
	 * 
	 * @param q the MDXQuery
	 */
	private IntersectMustUseNamedSetArgumentsPlan (MDXQuery q)
	{
		super (q);
	}
	
	/**
	 * A constructor for the INTERSECT use named set arguments query plan
	 * 
	 * @param plan the prior {@link QueryPlan}
	 */
	private IntersectMustUseNamedSetArgumentsPlan (QueryPlan plan)
	{
		super (plan);
	}
	
	/**
	 * Starts a new chain from a query; this plan is the first to run.
	 */
	public static IntersectMustUseNamedSetArgumentsPlan getInstance(MDXQuery q)
	{
		return new IntersectMustUseNamedSetArgumentsPlan(q);
	}
	
	/**
	 * Appends this plan after the given one, which runs first when this plan asks for its query.
	 */
	public static IntersectMustUseNamedSetArgumentsPlan getInstance(QueryPlan plan)
	{
		return new IntersectMustUseNamedSetArgumentsPlan(plan);
	}
	
	/**
	 * Returns the planned query with the INTERSECT function usage using NamedSet arguments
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
			// The result is kept in its own variable, so the input query stays unchanged in the
			// variable used for the error message.
			MDXQuery plannedQuery = NamedSetForIntersectStrategy.getInstance().ReplaceIntersectArgumentsWithNamedSets(query);
			if (logger.isDebugEnabled ())
				logger.debug ("Enforcing the use of named sets for the INTERSECT function: Query Now [" + query + "]...");
			return plannedQuery;
		}
		catch (RuntimeException e)
		{
			// Reports the query as it was before this rewrite.
			throw new QueryPlanningException(this, query, e);
		}
	}

}
