package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.query.SortDirection;

/**
 * An abstract ODA sort.
 */
public interface OdaSort
{
    /**
     * Gets the uniqueName of this sort.
     * @return the unique name.
     */
    public String getUniqueName();

    /**
     * Gets the sort direction for this sort.
     *
     * @return The direction of the sort (as a
     *         {@link com.torvevia.multidimensional.data.query.SortDirection}
     *         enum)
     */
    public SortDirection getSortDirection();

    /**
     * Sets the sort direction for this sort.
     *
     * This attribute is unaffected by a client API exception.
     *
     * @param direction
     *            The direction of the sort (as a
     *            {@link com.torvevia.multidimensional.data.query.SortDirection}
     *            enum)
     */
    public void setSortDirection(SortDirection direction);

    /**
     * Returns a flag indicating if a hierarchy should be broken (flattened) to sort by a member in another level (in a different hierarchy) than where it is defined. For example, a user may sort by State
     * member from the Store hierarchy instead of Year member from the Time hierarchy. Setting this attribute to true, makes the Year hierarchy to be flattened (using the leaf level members of course) and
     * the sort made on that.
     *
     * @return true if hierarchy is to be broken/flattened.
     */
    public boolean isBreakingHierarchy();

    /**
     * Sets the hierarchy breaking flag.
     *
     * @param breakingHierarchy
     *            the flag.
     */
    public void setBreakingHierarchy(boolean breakingHierarchy);

    /**
     * Returns if this sort is active or not.
     *
     * This attribute is unaffected by a client API exception.
     *
     * @return Indicates whether or not this sort is active.
     */
    public boolean isActive();

    /**
     * Sets isActive.
     *
     * @param active
     *            isActive.
     */
    public void setActive(boolean active);
}
