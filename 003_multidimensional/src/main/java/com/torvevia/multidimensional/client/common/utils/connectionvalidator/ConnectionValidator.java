package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;

/**
 * provide validate method for connection
 *
 */
interface ConnectionValidator {

    /**
     * will validate connections
     *
     * @param connection - IConnection to be validated
     * @return true : connection is valid<br>
     *         false: connection is invalid
     */
    boolean validate(IConnection connection);
}
