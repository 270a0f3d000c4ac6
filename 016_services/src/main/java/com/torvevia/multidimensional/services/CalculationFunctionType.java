package com.torvevia.multidimensional.services;

/**
 * This enumeration contains all type of function of calculator
 *
 */
public enum CalculationFunctionType {
    MATHEMATICAL_FUNCTIONS, DATA_FUNCTIONS, TRIGONOMETRICAL_FUNCTIONS, PERCENTAGE_FUNCTIONS, BOOLEAN_OPERATORS, BASIC_FUNCTIONS;

    /**
     * get the association functionType with given name .The name must be the same as the function type string(case-sensitive)
     * 
     * @param name
     *            the given name
     * @return the CalculationFunctionType associted with the name;MATHEMATICAL_FUNCTIONS will be returned if the name is not
     *         associated with any functionType.
     */
    public static CalculationFunctionType getFunctionTypeByName(String name) {
        // The match is exact and case-sensitive on the constant name; anything else, null
        // included, falls back to MATHEMATICAL_FUNCTIONS.
        if (DATA_FUNCTIONS.name().equals(name)) {
            return DATA_FUNCTIONS;
        }
        if (TRIGONOMETRICAL_FUNCTIONS.name().equals(name)) {
            return TRIGONOMETRICAL_FUNCTIONS;
        }
        if (PERCENTAGE_FUNCTIONS.name().equals(name)) {
            return PERCENTAGE_FUNCTIONS;
        }
        if (BOOLEAN_OPERATORS.name().equals(name)) {
            return BOOLEAN_OPERATORS;
        }
        if (BASIC_FUNCTIONS.name().equals(name)) {
            return BASIC_FUNCTIONS;
        }
        // Because this is the fallback, an unrecognised name cannot be told apart from a real
        // MATHEMATICAL_FUNCTIONS.
        return MATHEMATICAL_FUNCTIONS;

    }

}
