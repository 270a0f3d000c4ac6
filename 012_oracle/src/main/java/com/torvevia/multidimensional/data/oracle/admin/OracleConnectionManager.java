/*
 * Registers the Oracle OLAP 11 driver with the XMLA connection manager and opens Oracle
 * connections as SSAS connections. The constructor runs the superclass setup first, then wraps the
 * shared Oracle110Driver instance in a DriverAdaptor and adds it. createOdaConnection removes
 * APPLICATION_NAME from the specification and hands that same spec object to SsasConnection.
 */
package com.torvevia.multidimensional.data.oracle.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.adaptors.DriverAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.ssas.admin.SsasConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionManager;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * ODA connection manager implementation for Oracle which stores
 * support for Oracle OLAP version 11.
 */
public class OracleConnectionManager extends XmlaConnectionManager {

    private static Logger logger = Logger.getLogger(OracleConnectionManager.class);
    

    public OracleConnectionManager() {
        super();
        logger.info("Getting driver implementations from the Oracle driver library");
        // Uses Oracle110Driver.getInstance, so every manager built this way registers an adaptor
        // over the same driver object.
        addDriver(DriverAdaptor.getInstance(Oracle110Driver.getInstance()));
    }

    @Override
    public OdaConnection createOdaConnection(OdaConnectionSpecification spec, Properties perfHints) throws ConfigurationException, ConnectionException {

        // The application name property is not passed on to Oracle.
        spec.removeProperty("APPLICATION_NAME");

        // The spec passed on is the one just stripped of APPLICATION_NAME; perfHints is not
        // consulted on this path.
        return SsasConnection.getInstance(spec);

    }
}
