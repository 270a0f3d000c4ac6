package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import java.util.Locale;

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

    public ConnectionSpecification createConnectionSpecification( final Locale locale) throws ConfigurationException;

    public ConnectionSpecification createConnectionSpecification( final Locale apiLocale, final Locale dataLocale) throws ConfigurationException;

    public boolean supports(final DriverCapabilities capability);
}
