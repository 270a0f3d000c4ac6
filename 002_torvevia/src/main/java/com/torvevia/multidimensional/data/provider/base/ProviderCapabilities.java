package com.torvevia.multidimensional.data.provider.base;

import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.sap.ip.bi.base.application.service.IServiceBase;

import org.apache.log4j.Logger;

/**
 * 
 * This class provides a capability check for a given data provider.
 * 
 */
public class ProviderCapabilities {
    
    /**
     * Logger for the class.  
     */
    private static final Logger logger = Logger.getLogger(ProviderCapabilities.class);

    /**
     * Private constructor -- this class is not meant to be instantiated.
     */
    private ProviderCapabilities() {
        // Nothing to do.
    }
    
    /**
     * Returns <code>true</code> if the provider for a given cube supports
     * a capability.
     * 
     * @param cube  The cube object.
     * @param service  A base service for error messaging.
     * @param capability    The capability.
     * 
     * @return  <code>true</code> if the provider supports the capability.
     */
    public static boolean isSupported(Cube cube, IServiceBase service, DriverCapabilities capability) {
        
        // Stays null when the driver lookup fails, so the method returns false instead of
        // throwing.
        Driver driver = null;
        try {
            // A null cube or a cube without a connection specification fails here with an
            // exception that is not caught.
            driver = ConnectionManager.getDriver(cube.getConnectionSpecification().getProvider());
        }
        catch (ConfigurationException e) {
            // The configuration failure is both logged and posted to the service, then the method
            // falls through with a null driver.
            logger.error("ProviderCapabilities failed to initialize because ConnectionManager failed to get the driver.", e);
            ProviderMessage.postMessage(service, "ProviderCapabilities.initializationError", e.getMessage());
        }
        // Without a driver no capability can be supported.
        return driver != null && driver.supports(capability);
    }

}
