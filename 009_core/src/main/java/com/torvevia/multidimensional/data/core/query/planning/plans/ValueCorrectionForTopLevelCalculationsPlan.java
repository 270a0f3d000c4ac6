package com.torvevia.multidimensional.data.core.query.planning.plans;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanningException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.plans.ValueCorrectionForTopLevelCalculationsStrategy;

import org.apache.log4j.Logger;

/**
 * Union the sets in the query with the Empty Set so that top level calculation values are resolved correctly.
 * 
 */
public class ValueCorrectionForTopLevelCalculationsPlan extends QueryPlan
{

	/**
	 * The logger for this class
	 */
	private static final Logger logger = Logger.getLogger (ValueCorrectionForTopLevelCalculationsPlan.class);

	/**
	 * A constructor for the value correction for top level calculations query plan
	 * 
	 * @param q the MDXQuery
	 */
	private ValueCorrectionForTopLevelCalculationsPlan (MDXQuery q)
	{
		super (q);
	}
	
	/**
	 * A constructor for the value correction for top level calculations query plan
	 * 
	 * @param plan the prior {@link QueryPlan}
	 */
	private ValueCorrectionForTopLevelCalculationsPlan (QueryPlan plan)
	{
		super (plan);
	}
    
	/**
	 * Starts a new chain from a query; this plan is the first to run.
	 */
	public static ValueCorrectionForTopLevelCalculationsPlan getInstance(MDXQuery q)
    {
        return new ValueCorrectionForTopLevelCalculationsPlan(q);
    }
    
    /**
     * Appends this plan after the given one, which runs first when this plan asks for its query.
     */
    public static ValueCorrectionForTopLevelCalculationsPlan getInstance(QueryPlan plan)
    {
        return new ValueCorrectionForTopLevelCalculationsPlan(plan);
    }
	
	/**
	 * Returns the planned query with the value correction for top level calculations applied
	 * 
	 * @return the planned query
	 */
    @Override
	public MDXQuery execute ()
	{
    	// Earlier plans run here, outside the try, so their exceptions are not wrapped by this
    	// plan.
    	MDXQuery query = getQuery();
	    try
	    {
			// Logs the input before rewriting, so a failure below still leaves the original query
			// in the debug log.
			if (logger.isDebugEnabled ())
				logger.debug ("Unioning all sets with the Empty Set {} to resolve top level calculation values correctly: Original query [" + query + "]");

			// Per the class comment, each set is unioned with the empty set {} so top level
			// calculations resolve.
			MDXQuery plannedQuery = ValueCorrectionForTopLevelCalculationsStrategy.valueCorrectionForTopLevelCalculationsStrategy(query);

			if (logger.isDebugEnabled ())
                logger.debug ("Planned query [" + plannedQuery + "]");
			return plannedQuery;
        }
        catch (RuntimeException e)
        {
            // Reports the query as it was before this rewrite.
            throw new QueryPlanningException(this, query, e);
        }
	}

}
