package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.Aggregator;

import java.util.List;

/**
 * A measure is a concept of MND. It holds values and those values are related
 * to the dimensions of the cube the measure belongs to.
 */
public interface OdaMeasure extends OdaMember
{


	/**
      *  get the measure group for the measure
      */
  	public OdaMeasureGroup getMeasureGroup();


	/**
    	 * Get the data type of the values for this measure
    	 *
    	 * @return The data type
    	 */
    	public DataType getDataType();


    	/**
    	 * Get the aggregator for this measure
    	 *
    	 * @return The aggregator
    	 */
    	public Aggregator getAggregator();

    	/**
    	* get the list of measure properties
    	*/
         @Override
         public List<Property> getProperties();

}
