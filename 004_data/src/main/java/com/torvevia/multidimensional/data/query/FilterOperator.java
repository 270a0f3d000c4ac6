package com.torvevia.multidimensional.data.query;

/**
 * Defines valid operator types for filters.
 */
public enum FilterOperator {
    /** returns members equal to a specified value  */
    EQUAL,
    /** returns members not equal to a specified value */
    NOT_EQUAL, 
    /** returns members greater than a specified value */
    GREATER_THAN,
    /** returns members less than a specified value */
    LESS_THAN, 
    /** returns members greater than or equal to a specified value */
    GREATER_THAN_OR_EQUAL, 
    /** returns members less than or equal to a specified value */
    LESS_THAN_OR_EQUAL, 
    /** returns a range of members between a specified lower and upper bound */
    BETWEEN,
    /** excludes members between a specified lower and upper bound */
    OUTSIDE,
    /** return a specified top number of members */
    TOP_COUNT,
    /** return a specified bottom number of members */
    BOTTOM_COUNT,
    /** return a specified top percent of members */
    TOP_PERCENT,
    /** return a specified bottom percent of members*/
    BOTTOM_PERCENT,
    /** return a specified top sum of members */
    TOP_SUM,
    /** return a specified bottom sum of members */
    BOTTOM_SUM,

    /**
     * Returns members whose value contains the operand text.
     */
    INSTR;   

}
