package com.torvevia.multidimensional.data.ssas.admin.ssas2005;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2005.Ssas2005QueryPlanFactory;

import org.apache.log4j.Logger;

/**
 * Provides access to all ODA components specific to Microsoft Analysis Services
 * 2005. This class is used as a container to provide access to different
 * implementation classes, such as, query planner, query model capabilities
 * object, name lookup service implementation, and MDXPrinter
 */
public class Ssas2005Driver extends SsasDriver {

    /** Static log4j logger object */
    private static final Logger logger = Logger
            .getLogger(Ssas2005Driver.class);

    /** Driver name */
    public static final String NAME = "MSOLAP.3"; //$NON-NLS-1$

    /** External name */
    public static final String CAPTION = "Microsoft Analysis Services 2005"; //$NON-NLS-1$

    /** Single instance of the Query Plan Factory */
    private static final QueryPlanFactory QUERY_PLAN_FACTORY = SsasQueryPlanFactory
            .getInstance(Ssas2005QueryPlanFactory.getInstance());

    /** Authentication types supported by Ssas2005Driver */
    private static final AuthenticationType[] AUTHENTICATION_TYPES = new AuthenticationType[] {
            AuthenticationType.PASSWORD, AuthenticationType.KERBEROS };

    /**
     * @return - Static instance of the driver
     */
    public static Ssas2005Driver getInstance() {
        // The holder class is loaded on first call, so the driver is built lazily and exactly once
        // under the class loader's initialisation lock.
        return Singleton.instance;
    }

    /** Singleton helper class */
    private static class Singleton {

        /** Static, the default instance */
        private final static Ssas2005Driver instance = new Ssas2005Driver();
    }

    /**
     * Constructs an object to hold the public API's Ssas 2005 specific
     * components.
     */
    private Ssas2005Driver() {
        // Name and caption are fixed per driver; authentication is limited to password and
        // Kerberos.
        super(NAME, CAPTION, AUTHENTICATION_TYPES);

        // Logged once, since the constructor runs only from the singleton holder.
        logger.info("Initialising ODA driver " + NAME + "(" + CAPTION + ")");
    }

    /** {@inheritDoc} */
    @Override
    public QueryPlanFactory getQueryPlanFactory() {
        // One shared factory instance is returned to every caller, built when this class is
        // initialised.
        return QUERY_PLAN_FACTORY;
    }

    @Override
    protected boolean isSupportSession() {
        // Sessions are enabled for this driver.
        return true;
    }

}
