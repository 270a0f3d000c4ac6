/*
 * Supplies a shared factory for SSAS 2016 query planning and reports the SSAS 2016 driver as its
 * driver. Apart from the static instance it carries no state. The holder class builds that
 * instance on first use, and getDriver delegates to the driver's static accessor.
 */
package com.torvevia.multidimensional.data.ssas.query.planning.ssas2016;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.ssas2016.Ssas2016Driver;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * A Ssas 2016 specific factory for query plans.
 */
public class Ssas2016QueryPlanFactory implements QueryPlanFactory
{

    private static class Singleton
    {
        /**
         * Holder field assigned once during class initialization, which happens when getInstance
         * first reads it. Later calls return this same reference.
         */
        private final static Ssas2016QueryPlanFactory instance = new Ssas2016QueryPlanFactory();
    }

    /**
     * Gets the SSAS 2016 instance.
     *
     * @return the factory instance
     */
    public static Ssas2016QueryPlanFactory getInstance()
    {
        return Singleton.instance;
    }

    @Override
    public OdaDriver getDriver()
    {
        // The driver comes from its own static accessor and is not created here, so the factory
        // and the driver live independently.
        return Ssas2016Driver.getInstance();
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
