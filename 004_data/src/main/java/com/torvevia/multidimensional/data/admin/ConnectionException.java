package com.torvevia.multidimensional.data.admin;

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

}
