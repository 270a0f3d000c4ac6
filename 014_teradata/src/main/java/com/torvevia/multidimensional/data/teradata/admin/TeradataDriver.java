/*
 * Base driver for Teradata releases, layered on the SSAS driver. Subclasses supply the caption and
 * release. This class fixes the name prefix, the allowed authentication types, the query planning
 * chain and the set of capabilities it reports. All subclasses share one query plan factory and
 * one authentication type array, both created when the class loads.
 */
package com.torvevia.multidimensional.data.teradata.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2005.Ssas2005QueryPlanFactory;
import com.torvevia.multidimensional.data.teradata.query.planning.TeradataQueryPlanFactory;

public abstract class TeradataDriver extends SsasDriver
{
    public static final String NAME_PREFIX = "TeradataMDXProvider.";
    public static final String CAPTION_PREFIX = "Teradata";
    
    /**
     * Planning chain built once: Teradata planning wraps the SSAS factory, which wraps the SSAS
     * 2005 factory. Every driver instance returns this same object.
     */
    private static final QueryPlanFactory QUERY_PLAN_FACTORY = TeradataQueryPlanFactory.getInstance(SsasQueryPlanFactory.getInstance(Ssas2005QueryPlanFactory.getInstance()));
    private static final AuthenticationType[] AUTHENTICATION_TYPES = {AuthenticationType.PASSWORD, AuthenticationType.ENTERPRISE};
    
    protected TeradataDriver(String caption, String release)
    {
        // The driver name is the prefix plus the release, so release "14" gives
        // "TeradataMDXProvider.14". The caption is passed on unchanged.
        super(NAME_PREFIX + release, caption, AUTHENTICATION_TYPES);
    }    
    
    @Override
    public QueryPlanFactory getQueryPlanFactory() {
        return QUERY_PLAN_FACTORY;
    }
    
    @Override
    public boolean getQueryChunkingEnabledDefault() {
        return true;
    }
    
    @Override
    public boolean supports(DriverCapabilities capabilitiy)
    {
        // Only the capabilities listed here report true. Any other value, including null, yields
        // false.
        return
            capabilitiy == DriverCapabilities.MULTIPLE_HIERARCHIES ||
            capabilitiy == DriverCapabilities.MDX ||
            capabilitiy == DriverCapabilities.AGGREGATE_FUNCTION ||
            capabilitiy == DriverCapabilities.SORTING_NON_BREAKING_HIERARCHIES ||
            capabilitiy == DriverCapabilities.MULTIPLE_HIERARCHY_QUERIES ||
            capabilitiy == DriverCapabilities.MEASURE_GROUPS ||
            
            // Support for named sets defined in the cube
            capabilitiy == DriverCapabilities.SERVER_NAMED_SETS ||

            capabilitiy == DriverCapabilities.WEB_SERVER_CREDENTIALS;
    }
    
    @Override
    protected boolean isSupportSession() {
        return true;
    }
}
