package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.query.FilterOperator;

import java.util.List;

/**
 * An ODA filter.
 */
public interface OdaFilter
{
    /**
     * Gets the unique name of this filter.
     *
     * @return the unique name.
     */
    public String getUniqueName();

    /**
     * Gets the measure unique name of this filter.
     *
     * @return the measure unique name.
     */
    public String getMeasureUniqueName();

    /**
     * Gets the type of filter.
     *
     * @return The filter type.
     */
    public FilterOperator getFilterOperator();

    /**
     * Returns the values for the operands.
     *
     * @return the values for the operands.
     */
    public List<Object> getOperands();

    /**
     * Gets level where filter occurs.
     *
     * @return filter level.
     */
    public OdaLevel getLevel();
}
