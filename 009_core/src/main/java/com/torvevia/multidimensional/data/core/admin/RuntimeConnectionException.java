/*
 * Unchecked wrapper that keeps a ConnectionException, or any other RuntimeException, as its cause
 * for callers that cannot throw checked exceptions.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;

/**
 * Runtime wrapper for {@link ConnectionException}
 * 
 */
public class RuntimeConnectionException extends RuntimeException {

    private static final long serialVersionUID = 5270460573710966036L;

    public RuntimeConnectionException(ConnectionException e) {
        super(e);
    }
    
    public RuntimeConnectionException(RuntimeException e) {
        super(e);
    }
    
}
