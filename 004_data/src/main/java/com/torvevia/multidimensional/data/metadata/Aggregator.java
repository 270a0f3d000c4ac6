package com.torvevia.multidimensional.data.metadata;

/**
 * An <code>Aggregator</code> specifies how to take a set of values and combine
 * them into one value, otherwise known as an aggregation operation.
 *
 */
public enum Aggregator
{
    NONE, // The aggregation behavior is undefined.

    /**
     * The fallback to COUNT for non-numeric values is part of the defined meaning. Callers should
     * not assume SUM always produces a number.
     */
    SUM, // The default aggregator is SUM for numeric values; otherwise, COUNT.

    COUNT, // The number of non-null values in a set, otherwise, NULL.

    MIN, // The lowest value in a set, ignoring NULL.

    MAX, // The highest value in a set, ignoring NULL.

    /**
     * Nulls are excluded from the divisor as well as the sum. That is why 1,2,3,NULL divides by 3,
     * not 4.
     */
    AVG, // The average of all non-null values in a set, ignoring NULL. This
    // should be the arithmetic mean. For example, the average of
    // 1,2,3,NULL is 6/3 = 2.

    VAR, // The statistical variance of a set, ignoring NULL.

    STD, // The standard deviation of a set, ignoring NULL.

    /**
     * Duplicates count once, so 1,1,2,NULL gives 2.
     */
    DISTINCT_COUNT, // The number of unique non-null values in a set. NULL values
    // are ignored.

    AVG_OF_CHILDREN, // The average of the child members in all dimensions.

    /**
     * FIRST_CHILD and LAST_CHILD depend on member order in the measure dimension, unlike the
     * order-free SUM, MIN and MAX.
     */
    FIRST_CHILD, // The value of the first child of the measure dimension.

    LAST_CHILD, // The value of the last child of the measure dimension.

    FIRST_NON_EMPTY, // The first non-null value of the child members in all
    // dimensions.

    LAST_NON_EMPTY, // The last non-null value of the child members in all
    // dimensions.

    BY_ACCOUNT, // This operator uses the default aggregator of the other
    // measures in the measure group for all non-measure dimensions,
    // including hierarchy aggregation if applicable. If there is
    // no account dimension, this operator is equivalent to the
    // SQL Server Analysis Services (SSAS) "SUM" aggregator. If
    // there is an account dimension, the account type determines the
    // hierarchy aggregation.

    CALCULATED, // This operator calculates the measure value by using a script,
    // but do not aggregate its values over the hierarchy.

    UNKNOWN; // The aggregator type is not any of the defined values.

}
