package com.torvevia.multidimensional.data.admin;

/**
 * Function objects represent functions that are available in the provider.
 *  
 */
public interface Function {
	/**
     * Function objects have a name.
     * 
     * @return Function name
     */
    public String getName();
    
    /**
     * Function objects have a human readable caption for display.
     * 
     * @return caption for display
     */
    public String getCaption();
    
    /**
     * Function objects have descriptions beneath them
     * 
     * @return description of the function
     */
    public String getDescription();
    
    /**
     * Function objects have a signature.
     * 
     * @return signature
     */
    public String getSignature();
	
}
