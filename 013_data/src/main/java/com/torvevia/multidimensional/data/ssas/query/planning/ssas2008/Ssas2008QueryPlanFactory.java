/*
 * Hands out one shared factory for SSAS 2008 query planning and links it to the SSAS 2008 driver.
 * The factory keeps no state of its own. The nested holder builds the sole instance the first time
 * getInstance runs. getDriver forwards to the driver's own static accessor, so callers reach both
 * the planner and its driver through static lookups.
 */
package com.torvevia.multidimensional.data.ssas.query.planning.ssas2008;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.ssas2008.Ssas2008Driver;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * A Ssas 2008 specific factory for query plans.
 */
public class Ssas2008QueryPlanFactory implements QueryPlanFactory
{

    /**
     * Constructor.
     */
    private Ssas2008QueryPlanFactory()
    {
    }

    /**
     * The JVM initializes this holder, and so builds the instance, only when getInstance first
     * reads its field. Class initialization makes that thread-safe without locking.
     */
    private static class Singleton
    {
        private final static Ssas2008QueryPlanFactory instance = new Ssas2008QueryPlanFactory();
    }

    /**
     * Gets the SSAS 2008 instance.
     *
     * @return the factory instance
     */
    public static Ssas2008QueryPlanFactory getInstance()
    {
        return Singleton.instance;
    }

    @Override
    public OdaDriver getDriver()
    {
        return Ssas2008Driver.getInstance();
    }


    @Override
    public QueryPlan createQueryPlan(OdaCubeView cubeView, MDXQuery query)
    {
        return null;
    }

    @Override
    public QueryPlan createQueryPlan(OdaMemberSet memberSet, MDXQuery query)
    {
        return null;
    }

    @Override
    public QueryPlan createMemberSetAxisExtentQueryPlan(MDXQuery query,
            boolean isCountExtent)
    {
        return null;
    }
}
