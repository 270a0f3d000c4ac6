package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * Links a dimension to a measure group; getMeasureGroupName names the group this link belongs to.
 */
public interface OdaMeasureGroupDimension
{
    	/**
    	 * Get the unique name
    	 *
    	 * @return The unique name
    	 */
    	public String getUniqueName();


    	/**
    	 * Get the measureGroupName.
    	 *
    	 * @return The name of the measure group.
    	 */
    	public String getMeasureGroupName();


    	/**
    	 * Get the list of measure group dimension properties
    	 */
    	public List<Property> getProperties();

    	/**
    	 * Get the measure group dimension property with the given name
    	 *
    	 * @return The property.
    	 */
             public Property getProperty(String name);


}
