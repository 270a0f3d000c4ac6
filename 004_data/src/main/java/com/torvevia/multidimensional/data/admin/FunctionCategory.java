package com.torvevia.multidimensional.data.admin;

import java.util.List;

/**
 * FunctionCategory has a set of functions within it. 
 *  
 */
public interface FunctionCategory {

	/**
     * FunctionCategory objects have unique names.
     * 
     * @return FunctionCategory name
     */
    public String getName();
    
	/**
     * FunctionCategory objects have human readable captions for display.
     * 
     * @return FunctionCategory caption for display
     */
    public String getCaption();
    
    /**
     * FunctionCategory objects can have many Function objects beneath them.
     * 
     * @return Functions object
     */
    public List<Function> getFunctions();
    
    /**
     * Get a function.
     * 
     * @return Function object
     */
    public Function getFunction(String name);
}
