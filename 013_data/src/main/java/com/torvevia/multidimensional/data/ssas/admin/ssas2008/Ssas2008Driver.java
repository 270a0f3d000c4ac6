package com.torvevia.multidimensional.data.ssas.admin.ssas2008;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2008.Ssas2008QueryPlanFactory;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.printers.Ssas2008MdxPrinter;

import org.apache.log4j.Logger;

/**
 * Provides access to all ODA components specific to Microsoft Analysis Services
 * 2008. This class is used as a container to provide access to different
 * implementation classes, such as, query planner, query model capabilities
 * object, name lookup service implementation, and MDXPrinter
 */
public class Ssas2008Driver extends SsasDriver {

    /** Static log4j logger object */
    private static final Logger logger = Logger
            .getLogger(Ssas2008Driver.class);

    /** Driver name */
    public static final String NAME = "MSOLAP.4"; //$NON-NLS-1$

    /** External name */
    public static final String CAPTION = "Microsoft Analysis Services 2008"; //$NON-NLS-1$

    /** Single instance of the Query Plan Factory */
    private static final QueryPlanFactory QUERY_PLAN_FACTORY = SsasQueryPlanFactory
            .getInstance(Ssas2008QueryPlanFactory.getInstance());

    /** Authentication types supported by Ssas2008Driver */
    private static final AuthenticationType[] AUTHENTICATION_TYPES = new AuthenticationType[] {
            AuthenticationType.PASSWORD, AuthenticationType.KERBEROS };

    /**
     * @return - Static instance of the driver
     */
    public static Ssas2008Driver getInstance() {
        // Lazy singleton: the holder class initialises the instance on first access only.
        return Singleton.instance;
    }

    /** Singleton helper class */
    private static class Singleton {

        /** Static, the default instance */
        private final static Ssas2008Driver instance = new Ssas2008Driver();
    }

    /**
     * Constructs an object to hold the public API's Ssas 2008 specific
     * components.
     */
    private Ssas2008Driver() {
        // Registered as MSOLAP.4 with password and Kerberos authentication.
        super(NAME, CAPTION, AUTHENTICATION_TYPES);

        // Runs once, on first getInstance call.
        logger.info("Initialising ODA driver " + NAME + "(" + CAPTION + ")");
    }

    @Override
    public MDXPrinter getMdxPrinter() {
        // Uses the 2008 printer instead of the base printer; the 2012 driver shares this same
        // printer.
        return Ssas2008MdxPrinter.getInstance();
    }

    /** {@inheritDoc} */
    @Override
    public QueryPlanFactory getQueryPlanFactory() {
        // Shared static factory wrapping the 2008 plan factory; the same instance is returned on
        // every call.
        return QUERY_PLAN_FACTORY;
    }

    @Override
    protected boolean isSupportSession() {
        // Sessions are enabled for this driver.
        return true;
    }

}
