package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * Represents a measure group on the model.
 *
 */
public interface MeasureGroup
{

    /**
     * Gets the group name.
     *
     * @return the name
     */
    String getName();

    /**
     * Gets the list of measures.
     *
     * @return the Measures
     */
    List<Measure> getMeasures();

    /**
     * Gets the measure group dimensions.
     *
     * @return the measure group dimensions, this measure group is associated
     * with
     */
    List<MeasureGroupDimension> getMeasureGroupDimensions();

    /**
     * Gets the properties, this measure group is associated with
     *
     * @return the measure group properties
     */
    List<Property> getProperties();

    /**
     * Gets the Property with name as per the name passed in, otherwise null.
     *
     * @param propertyName the name of the Property to be retrieved
     *
     * @return the property with the specified name
     */
    Property getProperty( String propertyName );
}
