package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class AxisHierarchyFilterManager {
    private static Logger systemLogger = Logger.getLogger(AxisHierarchyFilterManager.class);

    /** The hierarchy which this filter member set is a part off. */
    private final OdaHierarchy hierarchy;

    /** The member set created from the axis filter. */
    private final AxisHierarchySelectionFilterMemberSet selectionFilterMemberSet;

    /**
     * Filters are kept in insertion order; duplicates are not prevented.
     */
    private List<OdaFilter> filters;

    /**
     * Defaults to AND, which combines all filters on this hierarchy.
     */
    private LogicalOperator logicalOperator;

    /**
     * Private constructor to force getInstance to be used for object creation.
     * @param hierarchy the hierarchy from which this member set is derived.
     */
    private AxisHierarchyFilterManager(OdaHierarchy hierarchy) {
        this.hierarchy = hierarchy;

        selectionFilterMemberSet = AxisHierarchySelectionFilterMemberSet.getInstance(hierarchy);
        filters = new ArrayList<OdaFilter>();
        logicalOperator = LogicalOperator.AND;
    }

    /**
     * Creates a new <code>AxisHierarchyFilterManager</code>.
     * @param hierarchy the hierarchy whose filters are managed.
     * @return a new <code>AxisHierarchyFilterManager</code>.
     */
    public static AxisHierarchyFilterManager getInstance(OdaHierarchy hierarchy) {
        return new AxisHierarchyFilterManager(hierarchy);
    }

    /**
     * Gets the member set corresponding to the selection filter.
     * 
     * @return The selection filter member set.
     */
    public OdaMemberSet getSelectionFilterMemberSet() {
        return selectionFilterMemberSet.get();
    }

    public List<OdaFilter> getFilters() {
        // A read-only view; it reflects later additions and removals.
        return Collections.unmodifiableList(filters);
    }

    /**
     * Returns the first filter with this unique name, or null when none matches.
     */
    public OdaFilter getFilter(String uniqueName) {
        for (OdaFilter filter : filters) {
            if (filter.getUniqueName().equals(uniqueName))
                return filter;
        }
        return null;
    }

    public OdaFilter addFilter(String measureUniqueName, Level level, FilterOperator operator, 
                               Object... operands) {
        // The level is resolved by unique name in this manager's hierarchy, so a level of another
        // hierarchy may not resolve here.
        OdaFilter filter = FilterImpl.getInstance(measureUniqueName, 
                                                  hierarchy.getLevel(level.getUniqueName()), 
                                                  operator, operands);
        filters.add(filter);
        return filter;
    }

    public void removeFilter(String filterUniqueName) {
        for (OdaFilter filter : filters) {
            if (filter.getUniqueName().equals(filterUniqueName)) {
                // Returning straight after removal avoids continuing the iteration over a list
                // just modified, which would fail.
                filters.remove(filter);
                return;
            }
        }
        
        // An unknown name is only logged, never thrown.
        systemLogger.info(LogUtil.makeWarning("Filter [" + filterUniqueName + "] was not found on this axis hierarchy and could not be removed."));
    }

    public LogicalOperator getOperator() {
        return logicalOperator;
    }

    public void setOperator(LogicalOperator logicalOperator) {
        this.logicalOperator = logicalOperator;
    }
}
