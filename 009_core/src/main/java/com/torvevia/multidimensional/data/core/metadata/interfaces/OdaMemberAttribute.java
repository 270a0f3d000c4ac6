package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * An attribute may apply to several levels, gathered through addLevel and returned by getLevels.
 */
public interface OdaMemberAttribute
{


	/**
    	 * Get the caption
    	 *
    	 * @return The caption
    	 */
    	public String getCaption();


    	/**
    	 * Get the data type of the values for this member attribute
    	 *
    	 * @return The data type
    	 */
    	public DataType getDataType();


    	/**
    	 * Get the member attribute name
    	 *
    	 * @return The name
    	 */
    	public String getName();


    	/**
    	 * The attribute's specification as a string.
    	 */
    	public String getSpecification();

    	public String getHierarchyUniqueName();

    	public String getLevelUniqueName();

    	/**
    	 * Adds a level unique name to the list returned by getLevels.
    	 */
    	public void addLevel(String levelUniqueName);

    	public List<String> getLevels();

    	/**
    	 * Tells whether the attribute is intrinsic.
    	 */
    	public boolean isIntrinsic();

    	 /**
        *
        * @return list of Property
        */
    	 public List<Property> getProperties();

}
