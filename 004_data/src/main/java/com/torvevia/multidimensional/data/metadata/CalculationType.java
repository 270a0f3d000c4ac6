package com.torvevia.multidimensional.data.metadata;

/**
 * Type of the {@link Calculation}
 */
public enum CalculationType
{
    /**
     * Represents a regular calculation.
     */
    REGULAR_CALC,
    /**
     * Represents a custom group calculation.
     */
    CUSTOM_GROUP_CALC;
}
