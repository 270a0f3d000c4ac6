package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;
import com.torvevia.multidimensional.client.common.utils.exception.PlatformException;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.sdk.framework.ProviderNames;

import org.apache.log4j.Logger;

/**
 * Factory class to get Connection validator
 *
 */
final class ConnectionValidatorFactory {

    private static final Logger LOG = TraceManager.getLogger(ConnectionValidatorFactory.class);

    /**
     * empty constructor
     */
    private ConnectionValidatorFactory() {
        //do nothing
    }

    /**
     * Get the  validator of the connection according to its provider
     *
     * @param connection - IConnection  we expect a valid connection
     * @return Validator with exact type, or null if the provider is unknown or cannot be read
     * @throws IllegalArgumentException if connection is null
     */
    static ConnectionValidator getValidator(IConnection connection) {

        // Null is rejected here, so the validators' own null checks are reached only when they are
        // called directly.
        if (connection == null) {
            throw new IllegalArgumentException("Illegal argument. Connection parameter cannot be null");
        }

        ConnectionValidator returnedVal = null;

        String provider;
        try {
            // A PlatformException here yields null, and ConnectionValidatorUtil treats that as
            // invalid.
            provider = connection.getProvider();

            if (provider == null) {
                return returnedVal;
            } else if (provider.startsWith(ProviderNames.getSapProviderPrefix())) {
                returnedVal = new SAPConnectionValidator();
            } else if (provider.startsWith(ProviderNames.getSSASProviderPrefix()) || ProviderNames.isEPMProvider(provider)) {
                returnedVal = new SSASConnectionValidator();
            } else {
                // Any other provider gets only the common mandatory-property check.
                returnedVal = new ConnectionValidatorImpl();
            }
        } catch (PlatformException e) {
            LOG.error(e.getMessage(), e);
            return returnedVal;
        }
        return returnedVal;
    }
}
