/*
 * Carries a display attribute's caption and unique name between the services-layer
 * DisplayAttributeInfo and its transport form. The CORBA constructor copies both fields out of a
 * services object, and unmarshal builds a new services object from them, so a round trip keeps
 * exactly these two values.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class DisplayAttributeInfo_impl extends DisplayAttributeInfo 
{
    /**
     * Default constructor
     */
    public DisplayAttributeInfo_impl() 
    {
        super();
    }

    /**
     * CORBA Constructor
     * 
     * @param displayAttributeInfo (MDAS server-side object)
     */
    public DisplayAttributeInfo_impl(
            com.torvevia.multidimensional.services.DisplayAttributeInfo displayAttributeInfo)
    {
        this.caption = displayAttributeInfo.getCaption();
        this.uniqueName = displayAttributeInfo.getUniqueName();        
    }

    public com.torvevia.multidimensional.services.DisplayAttributeInfo unmarshal() 
    {
        com.torvevia.multidimensional.services.DisplayAttributeInfo displayAttributeInfo = 
            new com.torvevia.multidimensional.services.DisplayAttributeInfo();
        displayAttributeInfo.setCaption(this.caption);
        displayAttributeInfo.setUniqueName(this.uniqueName);
        return displayAttributeInfo;
    }
    
    public String toString()
    {
        // Each call builds a new services object and returns its toString(0) text.
        return unmarshal().toString(0);
    }
}
