package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * Viewspec for member details (properties, attributes) and additional details for result of execute query component
 * action
 */
public class ComponentViewSpec extends QueryViewSpec implements Loggable
{
    /**
     * This flag indicates that columns in case that this viewspec is set as row axis view spec, or rows, in 
     * case that this viewspec is set as column axis view spec should be inversly represented
     */
    private boolean isAxisInversed;

    /**
     * Sets the value setAxisInversed flag
     * @param isAxisInversed
     */
    public void setAxisInversed( boolean isAxisInversed )
    {
        // Until this is called the flag is false, the default for a boolean field.
        this.isAxisInversed = isAxisInversed;
    }
    
    /**
     * Gets the value setAxisInversed flag
     * @return true if component output should be inversely represeted, false otherwise
     */
    public boolean isAxisInversed()
    {
        return this.isAxisInversed;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        // The superclass output nests three spaces deeper than this spec's attributes.
        ToStringHelper helper = new ToStringHelper(ComponentViewSpec.class, indent);
        helper.addAttribute("isAxisInversed", Boolean.valueOf(this.isAxisInversed));
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }
}
