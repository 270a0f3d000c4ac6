package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * Measure groups are identified by name only; no unique name is exposed.
 */
public interface OdaMeasureGroup
{

    	/**
    	 * Get the name
    	 *
    	 * @return The name
    	 */
    	public String getName();


    	/**
    	 * Get the list of dimensions for this measure group
    	 *
    	 * @return A list of measure group dimensions
    	 */
    	public List<OdaMeasureGroupDimension> getMeasureGroupDimensions();


    	/**
      * Get the list of measures for this measure group
      *
      * @return A list of measures
      */
      public List<OdaMeasure> getMeasures();

  	/**
    	* Get the list of measure group properties
    	*/
        public List<Property>  getProperties();

    	/**
    	* get a property on the measure group
    	*/
        public Property getProperty(String name);

}
