/*
 * Supplies the Oracle OLAP 11 driver through a shared instance held by a nested holder class,
 * which the JVM creates on the first call to getInstance. The constructor passes the caption and
 * release to OracleDriver, which builds the driver name from them.
 */
package com.torvevia.multidimensional.data.oracle.admin;

import org.apache.log4j.Logger;

/**
 * An SSAS driver instance for Oracle OLAP 11
 */
public class Oracle110Driver extends OracleDriver {

    private static final Logger logger = Logger.getLogger(Oracle110Driver.class);

    public static final String VERSION = "11.2";

    public static final String RELEASE = "11";

    public static Oracle110Driver getInstance() {
        return Singleton.instance;
    }

    public Oracle110Driver() {
        // With RELEASE "11", OracleDriver forms the name "OracleMDXProvider.11", and the caption
        // is "Oracle OLAP".
        super("Oracle OLAP", RELEASE);

        logger.info("Initialising ODA driver " + this.getName() + "(" + this.getCaption() + ")");
    }

    private static class Singleton {
        private static final Oracle110Driver instance = new Oracle110Driver();
    }
}
