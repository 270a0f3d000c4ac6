package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/** Raised when there is an error establishing a connection
 * 
 */
public class ConnectionException extends BaseException implements ApiException {
    
    /**
     * Fixed serial version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 2062209581180920345L;

    /**
     * Wraps a lower-level exception as a connection failure.
     */
    public ConnectionException(Exception e) {
        super(e);
    }
    
    /**
     * Message plus an error code, both passed unchanged to BaseException.
     */
    public ConnectionException(String msg, String errorCode) {
        super(msg, errorCode);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public ConnectionException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

    /**
     * Builds the exception with the message and code of the bundle's entry for <code>key</code> in
     * the given locale rather than the product locale of the calling thread; callers throw it.
     */
    public static ConnectionException raiseWithLocale(MessageBundle messages, String key, Locale locale, Object... args) {
        return new ConnectionException(messages.getString(key, locale, args), messages.getErrorCode(key, locale));
    }

}
