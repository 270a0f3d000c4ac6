/*
 * Singleton plan factory for a 2005 driver that contributes at most one plan step. For cube views
 * whose VIEW axes hold a non-measures hierarchy with top-level calculations, it returns a
 * value-correction plan built from the query. Every other request gets null, which
 * SsasQueryPlanFactory treats as having no plan to build on.
 */
package com.torvevia.multidimensional.data.ssas.query.planning.ssas2005;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.core.query.planning.plans.ValueCorrectionForTopLevelCalculationsPlan;
import com.torvevia.multidimensional.data.ssas.admin.ssas2005.Ssas2005Driver;
import com.torvevia.multidimensional.data.ssas.query.planning.QueryHasTopLevelCalculations;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class Ssas2005QueryPlanFactory implements QueryPlanFactory
{
    private Ssas2005QueryPlanFactory()
    {
    }
    
    private static class Singleton
    {
        private static final Ssas2005QueryPlanFactory instance = new Ssas2005QueryPlanFactory();
    }

    public static Ssas2005QueryPlanFactory getInstance()
    {
        return Singleton.instance;
    }

    @Override
    public OdaDriver getDriver()
    {
        return Ssas2005Driver.getInstance();
    }

    @Override
    public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query)
    {
        // Starts as null so that, when the check passes, the value-correction plan is built
        // directly from the query.
        QueryPlan currentPlan = null;

        if (QueryHasTopLevelCalculations.queryHasTopLevelCalculationsOnNonMeasuresHierarchy(cubeView))
        {
            currentPlan = applyValueCorrectionForTopLevelCalculationsPlan(currentPlan, query);
        }

        return currentPlan;
    }

    @Override
    public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query)
    {
        // Member-set queries get no 2005-specific step, even when their hierarchy has top-level
        // calculations.
        return null;
    }

    @Override
    public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query, boolean isCountExtent)
    {
        // Axis-extent queries likewise get no 2005-specific plan, whatever isCountExtent is.
        return null;
    }
    
    /**
     * The single caller passes null, so the query branch is the one taken here.
     */
    private QueryPlan applyValueCorrectionForTopLevelCalculationsPlan(QueryPlan currentPlan, MDXQuery query)
    {
        return currentPlan == null ? ValueCorrectionForTopLevelCalculationsPlan.getInstance(query) : ValueCorrectionForTopLevelCalculationsPlan.getInstance(currentPlan);
    }
}
