/*
 * Holds the settings that Oracle OLAP drivers layer on top of the SSAS driver. These are a name
 * made of a fixed prefix plus the release, password and enterprise authentication, and an Oracle
 * query plan factory stacked over the SSAS factories. Query chunking is on by default, sessions
 * are supported, and a fixed set of capabilities is reported. Subclasses choose only the caption
 * and release, and every Oracle driver shares one static plan factory and one authentication
 * array.
 */
package com.torvevia.multidimensional.data.oracle.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.oracle.query.planning.OracleQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2005.Ssas2005QueryPlanFactory;

/**
 * An SSAS driver instance for Oracle
 */
public abstract class OracleDriver extends SsasDriver {

    public static final String NAME_PREFIX = "OracleMDXProvider.";

    public static final String CAPTION_PREFIX = "Oracle OLAP";

    /**
     * The chain is Ssas2005 inside SsasQueryPlanFactory inside OracleQueryPlanFactory, so Oracle
     * adjustments apply to the plans the SSAS layers build.
     */
    private static final QueryPlanFactory QUERY_PLAN_FACTORY = OracleQueryPlanFactory.getInstance(SsasQueryPlanFactory.getInstance(Ssas2005QueryPlanFactory.getInstance()));

    private static final AuthenticationType[] AUTHENTICATION_TYPES = new AuthenticationType[]{
        AuthenticationType.PASSWORD,
        AuthenticationType.ENTERPRISE
    };

    /**
     * The release becomes part of the name, so release "11" gives "OracleMDXProvider.11", while
     * the caption is passed through unchanged.
     */
    protected OracleDriver(String caption, String release) {
        super(NAME_PREFIX + release, caption, AUTHENTICATION_TYPES);
    }

    public QueryPlanFactory getQueryPlanFactory() {
        return QUERY_PLAN_FACTORY;
    }

    public boolean getQueryChunkingEnabledDefault() {
        return true;
    }
    
    /**
     * Any capability not compared here yields false.
     */
    public boolean supports(DriverCapabilities capability) {
        return 
                capability == DriverCapabilities.MULTIPLE_HIERARCHIES   || 
                capability == DriverCapabilities.MDX                    ||
                capability == DriverCapabilities.AGGREGATE_FUNCTION      ||
                capability == DriverCapabilities.SORTING_NON_BREAKING_HIERARCHIES ||
                capability == DriverCapabilities.MULTIPLE_HIERARCHY_QUERIES ||
                // the OracleDriver overrides the isSupportSession method to return true
                capability == DriverCapabilities.MEASURE_GROUPS         ||
                capability == DriverCapabilities.SERVER_NAMED_SETS      ||
                capability == DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING ||
                capability == DriverCapabilities.WEB_SERVER_CREDENTIALS;
    }

    /**
     * Reports session support to the SSAS driver layer for all Oracle drivers.
     */
    protected boolean isSupportSession() {
        return true;
    }
}
