/*
 * Provides a shared factory for SSAS 2012 query planning and names the SSAS 2012 driver as the one
 * it serves. No fields are held beyond the static instance, which the holder class creates lazily.
 * getDriver hands back the driver's own shared instance rather than a new one.
 */
package com.torvevia.multidimensional.data.ssas.query.planning.ssas2012;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.ssas2012.Ssas2012Driver;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * A Ssas 2012 specific factory for query plans.
 */
public class Ssas2012QueryPlanFactory implements QueryPlanFactory
{

    /**
     * The holder is loaded on the first getInstance call. Its static initializer runs once under
     * the JVM's class-initialization lock, so concurrent first callers get the same object.
     */
    private static class Singleton
    {
        private final static Ssas2012QueryPlanFactory instance = new Ssas2012QueryPlanFactory();
    }

    /**
     * Gets the SSAS 2012 instance.
     *
     * @return the factory instance
     */
    public static Ssas2012QueryPlanFactory getInstance()
    {
        return Singleton.instance;
    }

    @Override
    public OdaDriver getDriver()
    {
        // The same driver object comes back on each call, as long as the driver's getInstance
        // itself returns a shared instance.
        return Ssas2012Driver.getInstance();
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
