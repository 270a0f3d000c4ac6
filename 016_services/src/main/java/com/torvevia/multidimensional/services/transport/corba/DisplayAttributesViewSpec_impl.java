/*
 * Transport form of the display-attributes view spec, which holds no fields. The CORBA constructor
 * ignores its argument, and getViewSpec returns a new default services view spec.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class DisplayAttributesViewSpec_impl extends DisplayAttributesViewSpec 
{
    /**
     * Default constructor
     */
    public DisplayAttributesViewSpec_impl() 
    {
        super();
    }
    
    /**
     * CORBA Constructor
     * 
     * @param viewSpec (MDAS server-side object)
     */
    public DisplayAttributesViewSpec_impl(com.torvevia.multidimensional.services.viewspec.DisplayAttributesViewSpec viewSpec)
    {
        //nothing to marshal
    }

    public com.torvevia.multidimensional.services.viewspec.DisplayAttributesViewSpec getViewSpec() 
    {
        return new com.torvevia.multidimensional.services.viewspec.DisplayAttributesViewSpec();
    }
   
    public String toString()
    {
        // Prints a newly built default spec, so every instance gives the same text.
        return getViewSpec().toString(0);
    }
}
