package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.query.FilterOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A filter on a measure, which filters the 'level' of that hierarchy
 * 
 */
public class FilterImpl implements OdaFilter {
    private final String uniqueName;
    private final String measureUniqueName;
    private final OdaLevel level;
    private final FilterOperator operator;
    private final List<Object> operands;

    /**
     * Each call draws a fresh generated name, so two filters built with equal arguments still have
     * different unique names.
     */
    private FilterImpl(String measureUniqueName, OdaLevel level, FilterOperator operator, Object... operands) {
        this(UniqueNameGenerator.getInstance().generateUniqueName(), measureUniqueName, level, operator, operands);
    }

    private FilterImpl(String uniqueName, String measureUniqueName, OdaLevel level, FilterOperator operator,
            Object... operands) {
        this.uniqueName = uniqueName;
        this.measureUniqueName = measureUniqueName;
        this.level = level;
        this.operator = operator;
        // Operands are copied into a new list, so changing a varargs array passed in later does
        // not alter the filter.
        this.operands = new ArrayList<Object>();
        for (Object operand : operands) {
            this.operands.add(operand);
        }
    }

    /**
     * Create a filter with a new, generated unique name
     * 
     * @param measureUniqueName
     * @param level
     * @param operator
     * @param operands
     *            The operands to the filter (eg for comparison)
     * @return The new Filter
     */
    public static FilterImpl getInstance(String measureUniqueName, OdaLevel level, FilterOperator operator,
            Object... operands) {
        return new FilterImpl(measureUniqueName, level, operator, operands);
    }

    /**
     * Create a filter with the given unique name
     * 
     * @param uniqueName
     * @param measureUniqueName
     * @param level
     * @param operator
     * @param operands
     *            The operands to the filter (eg for comparison)
     * @return The new Filter
     */
    public static FilterImpl getInstance(String uniqueName, String measureUniqueName, OdaLevel level,
            FilterOperator operator, Object... operands) {
        return new FilterImpl(uniqueName, measureUniqueName, level, operator, operands);
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getMeasureUniqueName() {
        return measureUniqueName;
    }

    public FilterOperator getFilterOperator() {
        return operator;
    }

    /**
     * The list is read-only for callers; the operand objects themselves are shared, not copied.
     */
    public List<Object> getOperands() {
        return Collections.unmodifiableList(operands);
    }

    public OdaLevel getLevel() {
        return level;
    }

}
