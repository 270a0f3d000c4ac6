/*
 * Decorates another query plan factory for Teradata, passing most planning to the wrapped provider
 * factory. Cube view plans come from the provider and are then wrapped so that language cell
 * properties are removed. Member set plans pass through untouched. Axis extent plans are built
 * directly as order-removal plans over the query. The driver it reports is the one the wrapped
 * factory reports.
 */
package com.torvevia.multidimensional.data.teradata.query.planning;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveLanguageCellPropertyQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveOrderQueryPlan;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class TeradataQueryPlanFactory implements QueryPlanFactory
{
    /**
     * Builds a new decorator on each call rather than caching one. TeradataDriver keeps its single
     * instance in a static field.
     */
    public static TeradataQueryPlanFactory getInstance(QueryPlanFactory providerQueryPlanFactory) {
        return new TeradataQueryPlanFactory(providerQueryPlanFactory);
    }    
    
    @Override
    public OdaDriver getDriver() {
        return providerQueryPlan.getDriver();
    }

    @Override
    public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery mdxQuery)
    {
        // Remove language cell properties prior to delegating the rest of the query planning
        return RemoveLanguageCellPropertyQueryPlan.getInstance(providerQueryPlan.createQueryPlan(cubeView, mdxQuery));
    }

    @Override
    // Delegate member set querying
    public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery mdxQuery)
    {
        return providerQueryPlan.createQueryPlan(memberSet, mdxQuery);
    }
    
    public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery mdxQuery, boolean count)
    {
        // Unlike the other plans, this one is built straight from the query without calling the
        // wrapped factory.
        return RemoveOrderQueryPlan.getInstance(mdxQuery);
    }

    /**
     * Wrapped factory that does the underlying planning and supplies the driver. It is set once in
     * the constructor.
     */
    private final QueryPlanFactory providerQueryPlan;    

    private TeradataQueryPlanFactory(QueryPlanFactory providerQueryPlanFactory) {
        providerQueryPlan = providerQueryPlanFactory;
    }
}
