package com.torvevia.multidimensional.client.common.command;

import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;

import java.util.HashMap;
import java.util.Map;

/**
 * The root class for any kind of command that can be executed.
 */
public class ConvertedCommandBase implements MultipartCommand {
    
	/**
	 * Starts as an empty map and is returned as-is by getArguments, so callers fill it directly.
	 */
	private Map<String, Object> arguments; 

    private String methodName;

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Only the method name is shown, not the arguments.
        return "ConvertedCommandBase : " + methodName;
    }

    public ConvertedCommandBase(String methodName) {

	super();

    	this.arguments = new HashMap<String, Object>();
	
	// The name is kept as given; null is accepted and shows in toString as "null".
	this.methodName = methodName;
    }

    /**
     * Getter for methodName property.
     * Gives name of the method of the server domain command handler
     * @return the methodName
     */
    public String getMethodName() {
	return this.methodName;
    }

    /**
     * Gets the value that is associated with an argument
     * @param name name of the argument. 
     * @return value of argument if it was set before, or null otherwise
     */
    public Object getArgument(String name) {
    	// Returns null both for a missing argument and for one stored as null.
    	return arguments.get(name);
    }
    
    /**
     * Gets all of the arguments that are set up of this command.
     * @return Map of arguments where the key is the string name of the argument,
     *  and the value is the value of the argument.
     */
    public Map<String, Object> getArguments() {
        // The live map, not a copy; changes made by callers change this command's arguments.
        return arguments;
    }    
}
