package com.torvevia.multidimensional.data.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;

import java.util.List;

/**
 * A condition component that restricts the transient hierarchy by measure filters. Its filters are
 * joined by the logical operator set below.
 */
public interface TransientHierarchyConditionDefinitionComponent extends TransientHierarchyDefinitionComponent {
    /**
     * Add a new filter to the transient hierarchy definition
     *
     * @param measure The unique name of the measure the filter targets
     * @param attributeLevel The attribute level of the filter
     * @param filterOperator The operator of the filter
     * @param operands The operands of the filter
     *
     * @return A new filter to be added to the transient hierarchy definition's
     * filter component
     */
    Filter addFilter(String measure, Level attributeLevel, FilterOperator filterOperator, Object... operands);


    /**
     * Return all of the filters defined within the transient hierarchy definition's
     * filter component
     *
     * @return A <code>List</code> of all filters defined within the transient
     * hierarchy definition's filter component
     */
    List<Filter> getFilters();

    /**
     * Sets how the filters of this component combine, AND or OR.
     */
    void setLogicalOperator(LogicalOperator operator);

    /**
     * Returns the operator that joins this component's filters.
     */
    LogicalOperator getLogicalOperator();

}
