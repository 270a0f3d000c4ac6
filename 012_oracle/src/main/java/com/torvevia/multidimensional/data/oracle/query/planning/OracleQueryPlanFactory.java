/*
 * Wraps another query plan factory and adjusts its plans for Oracle. Cube view queries are built
 * by the wrapped factory, and the result is then wrapped so the language cell property is removed.
 * Member set queries pass straight through to the wrapped factory. The axis extent plan is built
 * from the query alone, and the driver reported is the wrapped factory's driver.
 */
package com.torvevia.multidimensional.data.oracle.query.planning;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveCalculationsUsedInOwnDefinitionQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveLanguageCellPropertyQueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.plans.RemoveOrderQueryPlan;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * Builds query plans which reflect the
 * requirements of Oracle
 */
public class OracleQueryPlanFactory implements QueryPlanFactory {

    /**
     * The wrapped factory that does the base planning; it is set once in the constructor.
     */
    private final QueryPlanFactory providerQueryPlan;

    /**
     * Builds a new wrapper on each call rather than returning a shared one.
     */
    public static OracleQueryPlanFactory getInstance(QueryPlanFactory providerPlanFactory) {
        return new OracleQueryPlanFactory(providerPlanFactory);
    }

    private OracleQueryPlanFactory(QueryPlanFactory providerPlanFactory) {
        this.providerQueryPlan = providerPlanFactory;
    }

    public OdaDriver getDriver() {
        return providerQueryPlan.getDriver();
    }

    /**
     * The wrapped factory builds the plan first, and the language cell property removal is applied
     * around its result.
     */
    public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query) {
        return RemoveLanguageCellPropertyQueryPlan.getInstance(providerQueryPlan.createQueryPlan(cubeView, query));
    }

    /**
     * No Oracle adjustment is needed here, so the wrapped factory's plan is returned as is.
     */
    public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query) {
        return providerQueryPlan.createQueryPlan(memberSet, query);
    }
    
    // remove order and calculations used in their own definition from the query to get the member set axis extent
    public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query, boolean isCountExtent) {
        // The wrapped factory and isCountExtent are not used, so count and non-count extents get
        // the same plan, with order removal innermost.
        return RemoveCalculationsUsedInOwnDefinitionQueryPlan.getInstance(RemoveOrderQueryPlan.getInstance(query));
    }
}
