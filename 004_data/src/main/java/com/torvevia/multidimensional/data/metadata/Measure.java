package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.DataType;


/**
 * Represents a measure on the model. Inherits a general member.
 *
 */
public interface Measure extends Member
{
    /**
     * Gets the {@link MeasureGroup} corresponding to this measure.
     *
     * @return the MeasureGroup
     */
    MeasureGroup getMeasureGroup();

    /**
     * Returns the data type of this measure.
     *
     * @return DataType for this measure.
     */
    DataType getDataType();

    /**
     * The aggregator for this measure.
     *
     * @return Aggregator type for this measure.
     */
    Aggregator getAggregator();
}
