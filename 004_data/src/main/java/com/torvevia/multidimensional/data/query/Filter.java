package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.Level;
import java.util.List;

/**
 * The Filter object is used to represent a filter applied to the cube view.
 */
public interface Filter
{
    /**
     * Returns the unique name of the filter.
     *
     * @return filter identifier
     */
    String
    getUniqueName();

    public String getMeasureUniqueName();

    public FilterOperator getFilterOperator();

    public List<Object> getOperands();

    public Level getLevel();
}
