package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;

import java.util.List;

/**
 * An ODA axis hierarchy.
 */
public interface OdaAxisHierarchy
{
    /**
     * Gets the hierarchy associated with this axisHierarchy instance. This method returns null if associated hierarchy does not exist.
     *
     * @return the hierarchy associated with this axis hierarchy.
     */
    public OdaHierarchy getHierarchy();

    /**
     * Gets the view member set for this axis hierarchy.
     *
     * @return The view member set.
     */
    public OdaMemberSet getViewMemberSet();

    /**
     * Sets the view member set for this axis hierarchy.
     *
     * @param viewSet
     *            the view member set.
     */
    public void setViewMemberSet(OdaMemberSet viewSet);

    /**
     * Returns the active slice or null if none is set.
     *
     * @return The active slice, or null if none is set.
     */
    public OdaMember getActiveSlice();

    /**
     * Sets the active slice. If the value specified is null, the active slice is cleared.
     *
     * @param member
     *            The slice member, or null to clear the active slice.
     */
    public void setActiveSlice(OdaMember member);

    /**
     * Gets the selection filter set. If both the view set and filter set are not
     * empty, they will both be applied. First the view set then the filter set.
     *
     * @return The selection filter set.
     */
    public OdaMemberSet getSelectionFilterMemberSet();

    // -------------------filters------------------------------------

    /**
     * Gets the list of filter instances associated with the axis hierarchy.
     *
     * @return An unmodifiable list of the filter item instances. If there are no filters, an empty list is returned.
     */
    public List<OdaFilter> getFilters();

    /**
     * Gets a specified filter instance.
     *
     * @param filterName
     *            the filter name.
     * @return the filter.
     */
    public OdaFilter getFilter(String filterName);

    /**
     * Gets the highest filter level.
     *
     * @return the highest level.
     */
    public OdaLevel getHighestFilterLevel();

    /**
     * Adds a filter with the specified criteria.
     *
     * @param term
     *            MemberExpression term whose value to filter on.
     * @param filterLevel
     *            highest level found in MemberExpression.
     * @param filterOperator
     *            type of filter.
     * @param filterParameters
     *            filter parameters.
     *
     * @return OdaFilter created; null if no implementation.
     */
    public OdaFilter addFilter(String term, Level filterLevel, FilterOperator filterOperator, Object... filterParameters);

    /**
     * Removes a specified filter.
     *
     * @param measureUniqueName
     *            filter name to remove.
     */
    public void removeFilter(String measureUniqueName);

    /**
     * Gets the operator.
     *
     * @return The logical operator.
     */
    public LogicalOperator getOperator();

    /**
     * Sets the operator.
     *
     * @param logicalOperator
     *            the operator.
     */
    public void setOperator(LogicalOperator logicalOperator);
}
