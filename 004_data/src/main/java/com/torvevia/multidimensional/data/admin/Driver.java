package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.core.ConfigurationException;

/**
 * Object that represents a Driver.
 * 
 */
public interface Driver {
    /**
     * Drivers objects can have a name.
     * 
     * @return name
     */
    public String getName ();
    
    /**
     * Drivers objects can have a human readable caption for display.
     * 
     * @return name caption for display
     */
    public String getCaption ();
    
    /**
     * Create a ConnectionSpecification associated with this driver.
     * 
     * @return the ConnectionSpecification
     */
    public ConnectionSpecification createConnectionSpecification () 
        throws ConfigurationException;
}
