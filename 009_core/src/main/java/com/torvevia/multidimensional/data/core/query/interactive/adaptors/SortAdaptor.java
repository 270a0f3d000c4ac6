package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSort;
import com.torvevia.multidimensional.data.query.Sort;
import com.torvevia.multidimensional.data.query.SortDirection;

/**
 * Adapts an ODA sort to the client API sort.
 */
public abstract class SortAdaptor implements Sort
{
    /**
     * Fetched once at construction; every public method calls propagate() on it before touching
     * the ODA sort, so the API thread locals are in place for that call.
     */
    private final ApiThreadLocalPropagator threadLocalPropagator;

    /**
     * The wrapped ODA sort that holds all state; this adaptor keeps no copy, so reads always
     * reflect the current ODA values.
     */
    private final OdaSort sort;

    /**
     * Constructor.
     * @param sort the ODA sort.
     */
    protected SortAdaptor(OdaSort sort)
    {
        // Taken before the sort is stored; a null sort is not checked here and only fails on the
        // first delegated call.
        this.threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
        this.sort = sort;
    }

    /**
     * Gets the sort direction for this sort.
     *
     * @return The direction of the sort (as a
     *         {@link com.torvevia.multidimensional.data.query.SortDirection}
     *         enum)
     */
    @Override
    public SortDirection getSortDirection()
    {
        // Propagation must come before delegation, since the ODA call may rely on the API thread
        // locals of the calling thread.
        this.threadLocalPropagator.propagate();

        return this.sort.getSortDirection();
    }

    /**
     * Returns if this sort is active or not.
     *
     * This attribute is unaffected by a client API exception.
     *
     * @return Indicates whether or not this sort is active.
     */
    @Override
    public boolean isActive()
    {
        this.threadLocalPropagator.propagate();

        return this.sort.isActive();
    }

    /**
     * Returns a flag indicating if a hierarchy should be broken (flattened) to
     * sort by a member in another level (in a different hierarchy) than where it
     * is defined. For example, a user may sort by State member from the Store
     * hierarchy instead of Year member from the Time hierarchy. Setting this
     * attribute to true, makes the Year hierarchy to be flattened (using the
     * leaf level members of course) and the sort made on that.
     *
     * @return true if hierarchy is to be broken/flattened.
     */
    @Override
    public boolean isBreakingHierarchy()
    {
        this.threadLocalPropagator.propagate();

        return this.sort.isBreakingHierarchy();
    }

    /**
     * Sets isActive.
     *
     * @param active
     *            isActive.
     */
    @Override
    public void setActive(boolean active)
    {
        this.threadLocalPropagator.propagate();

        this.sort.setActive(active);
    }

    /**
     * Sets the hierarchy breaking flag.
     *
     * @param breakingHierarchy
     *            the flag.
     */
    @Override
    public void setBreakingHierarchy(boolean breakingHierarchy)
    {
        this.threadLocalPropagator.propagate();

        this.sort.setBreakingHierarchy(breakingHierarchy);
    }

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
    @Override
    public void setSortDirection(SortDirection direction)
    {
        this.threadLocalPropagator.propagate();

        this.sort.setSortDirection(direction);
    }

    /**
     * Propagates the API thread locals to the current thread.
     */
    protected void methodSetup()
    {
        // Same propagation the public methods perform, exposed so subclasses can run it first in
        // their own methods.
        this.threadLocalPropagator.propagate();
    }
}
