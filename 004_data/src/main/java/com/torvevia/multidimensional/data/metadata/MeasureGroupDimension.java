package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * Represents a measure group dimension on the model.
 *
 */
public interface MeasureGroupDimension
{

    /**
     * Unlike the other getters, this one has no description of what the unique name identifies.
     */
    String getUniqueName();

    /**
     * Gets the measure group name.
     *
     * @return the name
     */
    String getMeasureGroupName();

    /**
     * Gets the properties, this measure group dimension is associated with.
     *
     * @return the measure group dimension properties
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
