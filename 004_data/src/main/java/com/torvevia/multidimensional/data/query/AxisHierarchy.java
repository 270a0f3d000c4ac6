package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;

/**
 *   The AxisHierarchy interface represents a hierarchy in an axis.
 */
public interface AxisHierarchy
{
    /**
     * Get the Hierarchy for this AxisHierarchy.
     *
     * @return the Hierarchy for this AxisHierarchy
     */
    Hierarchy
    getHierarchy();

    /**
     * Get the view member set for this AxisHierarchy.
     *
     * @return the view member set for this AxisHierarchy
     */
    MemberSet
    getViewMemberSet();

    /**
     * Gets the slice Member for this AxisHierarchy.
     *
     * @return the slice Member for this AxisHierarchy
     */
    Member
    getActiveSlice();

    /**
     * Sets the slice Member for this AxisHierarchy.
     *
     * @param activeSlice The new slice Member for this AxisHierarchy.
     */
    void
    setActiveSlice(Member activeSlice);
}
