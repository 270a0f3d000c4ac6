/*
 * Validates SQL Server Analysis Services and EPM connections by running the common mandatory-key
 * check and then requiring AUTHENTYPE to match an accepted authentication type. Unlike SAP
 * validation, it checks no host or system keys.
 */
package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;
import com.torvevia.multidimensional.client.common.utils.exception.PlatformException;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Connection Validator for SQL Server Analysis Services and EPM connections.
 *
 */
public class SSASConnectionValidator extends ConnectionValidatorImpl {

    /**
     * Class logger.
     */
    private static final Logger LOG = TraceManager.getLogger(SSASConnectionValidator.class);

    @Override
    public boolean validate(IConnection connection) {

        boolean isValid = true;

        if (!super.validate(connection)) {
            return false;
        }

        try {
            Map<String, String> propertiesMap = connection.getPropertiesAsMap();

            if (propertiesMap == null) {
                return false;
            }

            String value =  propertiesMap.get(CommonConnectionPropertyConstants.AUTHENTYPE);

            // The value is non-empty here because AUTHENTYPE is mandatory; it passes only if it
            // parses to PROMPT, USE_SPECIFIED or the provider's SSO type.
            isValid = checkAuthenTypePattern(connection, CommonConnectionPropertyConstants.AUTHENTYPE, value);

            return isValid;
        } catch (PlatformException e) {
            LOG.error(e.getMessage());
            return isValid;
        }
    }
}
