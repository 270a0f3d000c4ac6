/*
 * Connection manager for Teradata, built on the XMLA connection manager. Each new manager
 * registers the shared release 14 driver, wrapped in a DriverAdaptor. Every connection request is
 * answered with an SSAS connection for the given specification.
 */
package com.torvevia.multidimensional.data.teradata.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.adaptors.DriverAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.ssas.admin.SsasConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionManager;

import java.util.Properties;

import org.apache.log4j.Logger;

public class TeradataConnectionManager extends XmlaConnectionManager
{
    private static Logger logger = Logger.getLogger(TeradataConnectionManager.class);

    public TeradataConnectionManager()
    {
        logger.info("Getting driver implementations from the Teradata driver library");
        // Every manager registers the same singleton driver, so all managers share one driver
        // object.
        this.addDriver(DriverAdaptor.getInstance(Teradata140Driver.getInstance()));
    }
    
    @Override
    public OdaConnection createOdaConnection(OdaConnectionSpecification connectionSpecification, Properties performanceHints)
            throws ConfigurationException, ConnectionException {
        // Performance hints are ignored, and the connection is built entirely by SsasConnection.
        // This matches TeradataDriver, which runs on the SSAS driver.
        return SsasConnection.getInstance(connectionSpecification);
    }
}
