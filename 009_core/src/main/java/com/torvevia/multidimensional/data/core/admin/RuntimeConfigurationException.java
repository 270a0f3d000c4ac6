/*
 * Unchecked wrapper whose cause is either a checked ConfigurationException or another runtime
 * exception.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.ConfigurationException;

/**
 * Runtime wrapper for {@link ConfigurationException} 
 *
 */
public class RuntimeConfigurationException extends RuntimeException {

    private static final long serialVersionUID = -9107052258374275317L;

    public RuntimeConfigurationException(ConfigurationException e) {
        super(e);
    }
    
    /**
     * This overload lets a plain RuntimeException, such as the one NoSuchDriverException builds,
     * serve as the cause.
     */
    public RuntimeConfigurationException(RuntimeException e) {
        super(e);
    }
    
}
