/*
 * Validates SAP connections in stages and stops at the first failure: the inherited check that
 * every common mandatory key is non-empty, then the host and system keys for the server type, then
 * CLIENT, then the AUTHENTYPE pattern. Each step reuses the inherited check or
 * checkAuthenTypePattern, which log the offending key and value before the method returns false.
 */
package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;
import com.torvevia.multidimensional.client.common.utils.exception.PlatformException;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Connection Validator for SAP connections
 *
 */
public class SAPConnectionValidator extends ConnectionValidatorImpl {

    /**
     * Class logger.
     */
    private static final Logger LOG = TraceManager.getLogger(SAPConnectionValidator.class);


    @Override
    public boolean validate(IConnection connection) {

        boolean isValid = true;

        // The parent also returns false for a null connection, so the connection is not null
        // below, and SERVERTYPE is non-empty past this point.
        if (!super.validate(connection)) {
            return false;
        }

        try {
            // The map is read again because the parent does not hand it back; a null map would
            // already have failed the parent check.
            Map<String, String> propertiesMap = connection.getPropertiesAsMap();

            if (propertiesMap == null) {
                return false;
            }

            String serverType = propertiesMap.get(CommonConnectionPropertyConstants.SERVERTYPE);
            isValid = checkServerTypeDependencies(connection, serverType , propertiesMap);

            if (!isValid) {
                return false;
            }

            String value =  propertiesMap.get(CommonConnectionPropertyConstants.SAP_CLIENT);
            isValid = check(connection, CommonConnectionPropertyConstants.SAP_CLIENT, value);
            if (!isValid) {
                return false;
            }

            value =  propertiesMap.get(CommonConnectionPropertyConstants.AUTHENTYPE);
            // AUTHENTYPE must parse as an int equal to PROMPT, USE_SPECIFIED or the provider's SSO
            // type; a non-numeric value such as "x" is logged, while a numeric mismatch returns
            // false without a log entry.
            isValid = checkAuthenTypePattern(connection, CommonConnectionPropertyConstants.AUTHENTYPE, value);
            if (!isValid) {
                return false;
            }

            return isValid;

        } catch (PlatformException e) {
            LOG.error(e.getMessage());
            return isValid;
        }
    }

    /**
     * Check properties dependencies according to the value of SERVERTYPE.
     *
     * @param connection - IConnection,
     * @param serverType - String, the value of the property SERVERTYPE
     * @param propertiesMap - Map<String, String>, the map of the connection properties
     * @return:  true: the properties are valid <br>
     *           false: the properties are not valid, ignore the connection
     */
    private boolean checkServerTypeDependencies(IConnection connection, String serverType, Map<String, String> propertiesMap) {
        boolean isValid = true;
        String value;
        
        // An exact match on "SERVER" requires ASHOST, SYSNR and SYSID; any other non-empty value,
        // for example "GROUP", requires MSHOST plus SYSID or, failing that, R3NAME.
        if (CommonConnectionPropertyConstants.SAP_SERVERTYPE_VALUE_SERVER.equals(serverType)) {
            value = propertiesMap.get(CommonConnectionPropertyConstants.SAP_ASHOST);
            isValid = check(connection, CommonConnectionPropertyConstants.SAP_ASHOST, value);
            if (!isValid) { return false; }

            value = propertiesMap.get(CommonConnectionPropertyConstants.SAP_SYSNR);
            isValid = check(connection, CommonConnectionPropertyConstants.SAP_SYSNR, value);
            if (!isValid) { return false; }

            value = propertiesMap.get(CommonConnectionPropertyConstants.SAP_SYSID);
            isValid = check(connection, CommonConnectionPropertyConstants.SAP_SYSID, value);
            if (!isValid) { return false; }
        } else {
            value = propertiesMap.get(CommonConnectionPropertyConstants.SAP_MSHOST);
            isValid = check(connection, CommonConnectionPropertyConstants.SAP_MSHOST, value);
            if (!isValid) { return false; }

            value = propertiesMap.get(CommonConnectionPropertyConstants.SAP_SYSID);
            // A failed SYSID check still logs an error before R3NAME is tried. Example: MSHOST
            // "h", SYSID empty and R3NAME "X" log SYSID as invalid, yet the method returns true.
            if (!check(connection, CommonConnectionPropertyConstants.SAP_SYSID, value)) {
                value = propertiesMap.get(CommonConnectionPropertyConstants.SAP_R3NAME);
                isValid = check(connection, CommonConnectionPropertyConstants.SAP_R3NAME, value);
                if (!isValid) { return false; }
            }
        }
        // Reaching this line means every required check passed, so the result is always true.
        return isValid;
    }
}
