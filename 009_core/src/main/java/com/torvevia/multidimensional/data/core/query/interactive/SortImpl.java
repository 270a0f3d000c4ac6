package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSort;
import com.torvevia.multidimensional.data.query.SortDirection;

/**
 * The base class of all implementing classes for the {@link com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSort} interface.
 */
public abstract class SortImpl implements OdaSort
{
    private final String uniqueName;

    /**
     * New sorts start descending, inactive and keeping hierarchies, until a caller changes them.
     */
    private SortDirection sortDirection = SortDirection.DESCENDING;

    private boolean isBreakHierarchiesEnabled = false;
    
    private boolean isActive = false;
    
    /**
     * The unique name is the only state used for equality and hashing, so it is fixed at
     * construction.
     */
    protected SortImpl (String uniqueName)
    {
        this.uniqueName = uniqueName;
    }

    /**
     * Gets the direction of the sort.
     *
     * @return the sort direction
     */
    
    public SortDirection getSortDirection()
    {
        return sortDirection;
    }

    /**
     * Sets the direction of the sort.
     *
     * @param sortDirection The direction of the sort
     */
    public void setSortDirection (SortDirection sortDirection)
    {
        this.sortDirection = sortDirection;
    }

    /**
     * Returns whether the sort breaks hierarchies.
     *
     * @return true if the sort breaks hierarchies
     */
    public boolean isBreakingHierarchy ()
    {
        return isBreakHierarchiesEnabled;
    }

    /**
     * Sets whether the sort breaks hierarchies.
     *
     * @param isBreakHierarchiesEnabled whether the sort breaks hierarchies
     */
    public void setBreakingHierarchy (boolean isBreakHierarchiesEnabled)
    {
        this.isBreakHierarchiesEnabled = isBreakHierarchiesEnabled;
    }

    /**
     * True if the sort is active.
     *
     * @return True if the sort is active.
     */
    public boolean isActive()
    {
        return isActive;
    }

    /**
     * Sets whether the sort is active.
     *
     * @param active True if the sort should be active.
     */
    public void setActive(boolean active)
    {
        isActive = active;
    }

    /**
     * Gets the unique name of this sort.
     *
     * @return the unique name
     */
    
    public String getUniqueName ()
    {
        return uniqueName;
    }

    /**
     * Indicates if this object is equal to the passed object.
     *
     * @param object The object to perform the comparison.
     *
     * @return True if the objects are equal, false if they aren't.
     */
    
    public boolean equals (Object object)
    {
        // Equality rests on the unique name alone: two sorts with different direction, activity or
        // hierarchy breaking are equal if their names match. Any SortImpl subclass can equal any
        // other with the same name.
        return object != null &&
                object instanceof SortImpl &&
                uniqueName.equals(((SortImpl)object).uniqueName);
    }

    /**
     * Gets the hash code for this object.
     *
     * @return The hash code for the object.
     */
    
    public int hashCode ()
    {
        // Consistent with equals, which compares only the unique name; a null name would throw
        // here.
        return uniqueName.hashCode();
    }
}
