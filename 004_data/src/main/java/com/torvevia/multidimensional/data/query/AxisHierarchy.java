package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.Level;
import java.util.List;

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

    public MemberSet getSelectionFilterMemberSet();

    public List<Filter> getFilters();

    public Filter getFilter(String uniqueName);

    public Filter addFilter(String measureUniqueName, Level level, FilterOperator operator, Object... operands);

    public void removeFilter(String filterUniqueName);

    public LogicalOperator getOperator();

    public void setOperator(LogicalOperator operator);
}
