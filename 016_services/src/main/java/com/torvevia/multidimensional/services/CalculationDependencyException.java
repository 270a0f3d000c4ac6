package com.torvevia.multidimensional.services;

import java.util.HashMap;
import java.util.Map;

/**
 * This exception depicts the relationship of dependent calculator, It could
 * contain more than one relationship info
 */
public class CalculationDependencyException extends Exception {

    /**
     * The field starts as an empty map, but the setter can replace it with null.
     */
    Map<String, String> dependentCalculations = new HashMap<String, String>();

    /**
     * Constructor
     * 
     * @param message
     *            message describing the exception
     */
    public CalculationDependencyException(String message) {
        super(message);
    }

    /**
     * Constructor With throwable
     * 
     * @param message
     *            message describing the exception
     * @param cause
     *            the original cause
     */
    public CalculationDependencyException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns the dependentCalculations value.
     * 
     * @return Returns dependentCalculations's value.
     */
    public Map<String, String> getDependentCalculations() {
        // The live map is returned, so callers can add entries without calling the setter.
        return dependentCalculations;
    }

    /**
     * Sets the dependentCalculations value.
     * 
     * @param dependentCalculations
     *            The value to set for dependentCalculations.
     */
    public void setDependentCalculations(Map<String, String> dependentCalculations) {
        this.dependentCalculations = dependentCalculations;
    }

}
