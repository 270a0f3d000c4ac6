package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Exception thrown when there is an authentication error.  This is typically thrown 
 * in cases of login failure but can be thrown for other reasons.
 *
 */
public class AuthenticationException extends ConnectionException {
    
    /**
     * Fixed serial version so serialized instances stay readable while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 127486171699579380L;
    
    
    /**
     * Wraps an underlying failure; the login error is passed on through ConnectionException.
     */
    public AuthenticationException(Exception e) {
        super(e);
    }
    
    public AuthenticationException(String msg, String errorCode) {
        super(msg, errorCode);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public AuthenticationException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }

}
