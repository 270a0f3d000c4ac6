package com.torvevia.multidimensional.data.query;

/**
 * The Sort object is used to represent a sort specification applied to the cube view.
 *
 */
public interface Sort
{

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

    public boolean isActive();

    public boolean isBreakingHierarchy();

    public void setActive(boolean active);

    public void setBreakingHierarchy(boolean breakingHierarchy);
}
