package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

/**
 * Exception thrown when a method is called with an invalid parameter value.
 * 
 * This exception is used to indicate that a non-null type-correct value is being 
 * used that is invalid for another reason.  
 * 
 */
public class InvalidParameterValueException extends BaseException implements ApiException {

    /**
     * Fixed serial version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 3775962225268981390L;

    /**
     * Wraps another exception that rejected a value.
     */
    public InvalidParameterValueException(Exception e) {
        super(e);
    }
    
    /**
     * For a non-null, correctly typed value that is still not allowed.
     */
    public InvalidParameterValueException(String msg, String errorCode) {
        super(msg, errorCode);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public InvalidParameterValueException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
