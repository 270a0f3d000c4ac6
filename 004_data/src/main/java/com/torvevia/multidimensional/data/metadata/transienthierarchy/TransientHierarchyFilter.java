/*
 * Read-only view of one filter: the measure it targets, its comparison operator and its operand
 * values.
 */
package com.torvevia.multidimensional.data.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.query.FilterOperator;

import java.util.List;

public interface TransientHierarchyFilter {
    String getMeasureUniqueName();

    FilterOperator getFilterOperator();

    List<Object> getOperands();
}
