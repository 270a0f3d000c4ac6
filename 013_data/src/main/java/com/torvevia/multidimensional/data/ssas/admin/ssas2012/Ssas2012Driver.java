package com.torvevia.multidimensional.data.ssas.admin.ssas2012;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2012.Ssas2012QueryPlanFactory;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.printers.Ssas2008MdxPrinter;

import org.apache.log4j.Logger;

/**
 * Provides access to all ODA components specific to Microsoft Analysis Services
 * 2012. This class is used as a container to provide access to different
 * implementation classes, such as, query planner, query model capabilities
 * object, name lookup service implementation, and MDXPrinter
 */
public class Ssas2012Driver extends SsasDriver {

    /** Static log4j logger object */
    private static final Logger logger = Logger.getLogger(Ssas2012Driver.class);

    /** Driver name */
    public static final String NAME = "MSOLAP.5"; //$NON-NLS-1$

    /** External name */
    public static final String CAPTION = "Microsoft Analysis Services 2012, 2014"; //$NON-NLS-1$

    /** Single instance of the Query Plan Factory */
    private static final QueryPlanFactory QUERY_PLAN_FACTORY = SsasQueryPlanFactory
            .getInstance(Ssas2012QueryPlanFactory.getInstance());

    /** Authentication types supported by Ssas2012Driver */
    private static final AuthenticationType[] AUTHENTICATION_TYPES = new AuthenticationType[] {
            AuthenticationType.PASSWORD, AuthenticationType.KERBEROS };

    /**
     * @return - Static instance of the driver
     */
    public static Ssas2012Driver getInstance() {
        // Lazy singleton through the holder class; the instance is built on first access.
        return Singleton.instance;
    }

    /** Singleton helper class */
    private static class Singleton {

        /** Static, the default instance */
        private final static Ssas2012Driver instance = new Ssas2012Driver();
    }

    /**
     * Constructs an object to hold the public API's Ssas 2012 specific
     * components.
     */
    private Ssas2012Driver() {
        // One driver covers both 2012 and 2014, as the caption shows, under the name MSOLAP.5.
        super(NAME, CAPTION, AUTHENTICATION_TYPES);

        // Runs once, on first getInstance call.
        logger.info("Initialising ODA driver " + NAME + "(" + CAPTION + ")");
    }

    @Override
    public MDXPrinter getMdxPrinter() {
        // Reuses the 2008 printer; there is no 2012-specific printer.
        return Ssas2008MdxPrinter.getInstance();
    }

    /** {@inheritDoc} */
    @Override
    public QueryPlanFactory getQueryPlanFactory() {
        // Shared static factory wrapping the 2012 plan factory.
        return QUERY_PLAN_FACTORY;
    }

    @Override
    protected boolean isSupportSession() {
        // Sessions are enabled for this driver.
        return true;
    }
}
