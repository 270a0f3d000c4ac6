package com.torvevia.multidimensional.data.query;

/**
 * The Filter object is used to represent a filter applied to the cube view.
 */
public interface Filter
{
    /**
     * Returns the unique name of the filter.
     *
     * @return filter identifier
     */
    String
    getUniqueName();

    /**
     * Returns the Expression for the Filter.
     *
     * @return the Expression for the Filter
     */
    Expression
    getExpression();

    /**
     * Returns the Tuple for the Filter.
     *
     * @return the Tuple for the Filter
     */
    Tuple
    getTuple();

}
