package com.torvevia.multidimensional.data.query;

/**
 * The Sort object is used to represent a sort specification applied to the cube view.
 *
 */
public interface Sort
{
    /**
     * Returns the unique name of the sort.
     *
     * @return the unique name of the sort
     */
    String
    getUniqueName();

    /**
     * Gets the sort direction.
     *
     * @return the SortDirection
     */
    SortDirection
    getSortDirection();

    /**
     * Sets the sort direction.
     *
     * @param newSortDirection the new SortDirection
     */
    void
    setSortDirection(SortDirection newSortDirection);

    /**
     * Gets a flag indicating if the sort hierarchy should be broken.
     *
     * @return whether the sort hierarchy should be broken
     */
    boolean
    getBreakHierarchy();

    /**
     * Sets whether the sort should break the hierarchy.
     *
     * @param newBreakHierarchy whether the new sort should break the hierarchy
     */
    void
    setBreakHierarchy(boolean newBreakHierarchy);

    /**
     * Retrieve the Tuple for this Sort object.
     *
     * @return Tuple for this sort operation.
     */
    Tuple
    getTuple();

}
