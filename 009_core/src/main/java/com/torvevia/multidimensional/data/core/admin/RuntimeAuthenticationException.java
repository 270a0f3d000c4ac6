/*
 * Wraps a checked AuthenticationException as its cause so it can be thrown from code that cannot
 * declare checked exceptions.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationException;

/**
 * Runtime wrapper for {@link AuthenticationException}
 * 
 */
public class RuntimeAuthenticationException extends RuntimeException {

    private static final long serialVersionUID = 159873945095437043L;

    public RuntimeAuthenticationException(AuthenticationException e) {
        super(e);
    }
    
}
