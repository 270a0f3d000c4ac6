package com.torvevia.multidimensional.data.core.query.planning;

import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * A plan that can be chained with other plans, so that several plans can be executed on a query in turn.
 * 
 * 
 * A {@link QueryPlan} is used to describe query "rewriters" that will make the final query executed by the XMLA
 * providers have a simpler form or directly solve for example bugs in XMLA providers. This class makes it easier to
 * compose more complicated planning strategies using the {@link QueryPlanFactory}.
 */
public abstract class QueryPlan
{

    /**
     * The query this plan works on, obtained from the prior plan if there is one
     */
    private MDXQuery query;

    /**
     * A plan that existed before this plan, and should be executed prior to this plan
     */
    private final QueryPlan plan;

    /**
     * A constructor for a QueryPlan. A QueryPlan will rewrite an MDXQuery to a new MDXQuery that is more manageable by
     * the XMLA providers.
     * 
     * @param q
     *            the MDXQuery
     */
    protected QueryPlan(MDXQuery q)
    {
        // The root of a chain: no prior plan, so getQuery returns this query as given and never
        // calls another plan.
        query = q;
        this.plan = null;
    }

    /**
     * Create a {@link QueryPlan} that depends on a previously created plan. The prior plan, should execute prior to this
     * plan.
     * 
     * @param plan
     */
    protected QueryPlan(QueryPlan plan)
    {
        // A chained plan starts with no query; getQuery fills it from the prior plan on first use,
        // so construction runs nothing.
        this.plan = plan;
        query = null;
    }

    /**
     * An abstract method that must be implemented by the QueryPlans.
     * 
     * The method will apply the plan onto the query.
     * 
     * @return the planned query
     */
    public abstract MDXQuery execute();

    /**
     * Returns the query this plan works on. If there is a prior plan and no query yet, the prior plan is executed
     * first and its result is kept.
     * 
     * @return the query to apply this plan to
     */
    protected MDXQuery getQuery()
    {
        // The prior plan runs at most once per instance; later calls reuse the cached result. If
        // the prior plan returns null it runs again on the next call.
        if (query == null && plan != null)
        {
            query = plan.execute();
        }
        return query;
    }

}
