package com.torvevia.multidimensional.data.query;

/**
 *  Defines valid Operator types. Operator objects can be set with the setOperator method.  
 */
public enum LogicalOperator {
    /** places conditions in a contiguous logical AND order */
    AND,
    /** places conditions in a contiguous logical OR order */
    OR;
}
