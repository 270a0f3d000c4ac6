package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;
import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Raised when result data (datasets, cursors, member results) cannot be read.
 */
public class DataAccessException extends BaseException implements ApiException {

    /**
     * Changing this value stops instances serialized with the current value from deserializing.
     */
    private static final long serialVersionUID = -3371861203716532571L;

    /**
     * Wraps the failure that stopped the read.
     */
    public DataAccessException(Exception e) {
        // Use this constructor when another layer's exception ended the read.
        super(e);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public DataAccessException(MessageBundle messages, String key, Object... args) {
        // args fill the message's placeholders in order.
        super(messages, key, args);
    }
}
