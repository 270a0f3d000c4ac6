package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;
import com.torvevia.multidimensional.client.common.utils.exception.PlatformException;
import com.torvevia.multidimensional.client.common.utils.storedconnection.AuthenticationType;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.sdk.framework.ProviderNames;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementation of ConnectionValidator.
 * <br>The validate method will call check method for any mandatory property.
 * <br> check method will call logInvalidParamter when property is invalid
 *
 */
class ConnectionValidatorImpl implements ConnectionValidator {

    /**
     * Class logger.
     */
    private static final Logger LOG = TraceManager.getLogger(ConnectionValidatorImpl.class);

    /**
     * Will validate the connection.
     *
     * @param connection the IConnection
     * @return true: valid <br>
     *          false: invalid<br>
     */
    public boolean validate(IConnection connection) {
        // Any PlatformException from the connection makes the connection invalid rather than
        // propagating.
        try {

            if (connection == null) {
                return false;
            }

            Map<String, String> propertiesMap = connection.getPropertiesAsMap();
            boolean isValid = true;

            if (propertiesMap != null) {
                for (String key : CommonConnectionPropertyConstants.MANDATORY_PROPERTIES) {
                    String propertyValue = retrievePropertyByKey(propertiesMap, key);
                    // Stops at the first failing key, so only that property is logged.
                    if (!check(connection, key, propertyValue)) {
                        return false;
                    }
                }
            } else {
                // A null property map means invalid, even though no key can be checked.
                return false;
            }
            return isValid;
        } catch (PlatformException e) {
            LOG.error(e.getMessage());
            return false;
        }
    }


    /**
     * Retrieve the property.
     *
     * @param propertiesMap the map of the connection properties
     * @param propertyName the name of the property to retrieve
     * @return the value of the property
     */
    private String retrievePropertyByKey(Map<String,String> propertiesMap,String propertyName) {
        return propertiesMap.get(propertyName);
    }

    /**
     * Check is the property value is not null or empty.
     * <br>The value of the propertie is compared with null objects and not empty string
     *
     * @param connection the connection
     * @param propertyName the key of the propertie
     * @param propertyValue the value of the propertie
     * @return:  <br>true: the propertie is valid <br>
     *           false: the propertie is not valid
     */
    protected boolean check(IConnection connection, String propertyName, String propertyValue) {
        boolean isValid = true;

        // Whitespace-only values pass; only null and "" fail.
        if (propertyValue == null || "".equals(propertyValue)) {
            isValid = false;
        }
        if (!isValid) {
            logInvalidParamter(connection, propertyName, propertyValue);
        }
        return isValid;
    }

    /**
     * The property will be validated against the integer reference value or the SSO type defined in the
     * ProviderName; it has to match one of them.
     * <br>Only a value that cannot be parsed or checked is logged as invalid.
     *
     * @param connection - IConnection,
     * @param propertyName - String, the name of the property
     * @param propertyValue - String, the value of the propertie
     * @return:  <br>true: the propertie is valid <br>
     *           false: the propertie is not valid
     */
    protected boolean checkAuthenTypePattern(IConnection connection, String propertyName, String propertyValue) {
        boolean isValid = true;

        try {
            // Null or non-numeric text throws NumberFormatException and is logged as invalid by
            // the catch block.
            int value = Integer.parseInt(propertyValue);
            // Prompt and use-specified are accepted for every provider; other values must equal
            // the provider's SSO type.
            if (value == AuthenticationType.PROMPT.getValue() || value == AuthenticationType.USE_SPECIFIED.getValue()) {
                return isValid;
            } else {
                AuthenticationType ssoType = ProviderNames.getSSOAuthenticationType(connection.getProvider());
                if (ssoType == null) {
                    // Returns without logging, unlike the parse failure below.
                    return false;
                }
                // A mismatched SSO value is rejected without a log entry.
                isValid = value == ssoType.getValue();
            }
        } catch (Exception e) {
            isValid = false;
            logInvalidParamter(connection, propertyName, propertyValue);
        }
        return isValid;
    }

    /**
     * Log invalid parameter trace.
     *
     * @param connection - IConnection,
     * @param propertyName - String, the name of the property
     * @param propertyValue - String, the value of the propertie
     */
    private void logInvalidParamter(IConnection connection, String propertyName, String propertyValue) {
        try {
            LOG.error("The connection \"" + connection.getTitle()
            + "\" has an invalid parameter. The parameter: \""
            + propertyName + "\" with value \"" + propertyValue + "\" is invalid. "
            + "This connection will be ignored");

        } catch (PlatformException e) {
            // The original parameter failure is not logged when the title lookup fails.
            LOG.error("An unexpected exception was thrown when trying to get the title of the connection.");
        }
    }
}
