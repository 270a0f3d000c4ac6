/*
 * Holds one lazily created driver for a 2016 SSAS connection. It passes its provider name, caption
 * and supported authentication types to the SsasDriver base constructor, and supplies the MDX
 * printer, the session support flag and the query plan factory. The query plan factory wraps the
 * 2016-specific factory inside the shared SsasQueryPlanFactory, so the shared SSAS rewrite steps
 * are layered over whatever plan the 2016 factory produces.
 */
package com.torvevia.multidimensional.data.ssas.admin.ssas2016;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2016.Ssas2016QueryPlanFactory;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.printers.Ssas2008MdxPrinter;

import org.apache.log4j.Logger;

public class Ssas2016Driver extends SsasDriver
{
    private static final Logger logger = Logger.getLogger(Ssas2016Driver.class);
    public static final String NAME = "MSOLAP.7";
    public static final String CAPTION = "Microsoft Analysis Services 2016";
    /**
     * Built once when the class initialises and shared by every call to getQueryPlanFactory; the
     * 2016 factory's plan is wrapped first and the common SSAS steps are chained on top of it.
     */
    private static final QueryPlanFactory QUERY_PLAN_FACTORY = SsasQueryPlanFactory.getInstance(Ssas2016QueryPlanFactory.getInstance());
    /**
     * Only password and Kerberos authentication are passed to the base constructor for this
     * driver.
     */
    private static final AuthenticationType[] AUTHENTICATION_TYPES = new AuthenticationType[] { AuthenticationType.PASSWORD, AuthenticationType.KERBEROS };
    
    public static Ssas2016Driver getInstance()
    {
        return Singleton.instance;
    }
    
    /**
     * Holder class: the instance is created on the first call to getInstance, and the JVM's class
     * initialisation makes that creation happen once even under concurrent calls.
     */
    private static class Singleton
    {
        private static final Ssas2016Driver instance = new Ssas2016Driver();
    }
    
    private Ssas2016Driver()
    {
        super(NAME, CAPTION, AUTHENTICATION_TYPES);
        // Logged once per JVM, because the private constructor is reached only through the
        // singleton holder.
        logger.info("Initialising ODA driver " + NAME + "(" + CAPTION + ")");
    }
    
    @Override
    public MDXPrinter getMdxPrinter()
    {
        // Returns the shared printer singleton whose class name refers to 2008.
        return Ssas2008MdxPrinter.getInstance();
    }
    
    protected boolean isSupportSession()
    {
        return true;
    }

    public QueryPlanFactory getQueryPlanFactory()
    {
        return QUERY_PLAN_FACTORY;
    }
}
