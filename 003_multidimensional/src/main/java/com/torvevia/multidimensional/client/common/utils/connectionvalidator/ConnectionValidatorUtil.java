package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;

/**
 * utility the validate connection
 *
 */
public final class ConnectionValidatorUtil {

    private ConnectionValidatorUtil() {
        // do nothing
    }

    /**
     * will validate connection
     *
     * @param connection - IConnection to be validated
     * @return true valid<br>
     *         false invalid<br>
     */
    public static boolean validate(IConnection connection) {
       boolean isValid = false;
       // Throws IllegalArgumentException for a null connection instead of returning false.
       ConnectionValidator validator = ConnectionValidatorFactory.getValidator(connection);
       // A null validator means the provider was null or unreadable, and the connection counts as
       // invalid.
       if (validator != null) {
            isValid = validator.validate(connection);
        }
        return isValid;
    }
}
