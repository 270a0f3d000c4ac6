package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.Property;

import java.util.List;

/**
 * A named set is identified by catalog, cube and name together.
 */
public interface OdaNamedSet
{
    	/**
    	 * Get the catalog name
    	 */
    	public String getCatalogName();

    	/**
    	 * Get the cube name
    	 */
    	public String getCubeName();

    	/**
    	 * Get the name
    	 *
    	 * @return The name
    	 */
    	public String getName();


    	/**
    	 * Get the description
    	 *
    	 * @return The description
    	 */
    	public String getDescription();

    	/**
    	 * Get the expression
    	 */
    	public String getExpression();

    	/**
    	 * The hierarchies the set is built on; a set may span more than one.
    	 */
    	public List<OdaHierarchy> getHierarchies();

    	/**
    	 * Get the caption
    	 *
    	 * @return The caption
    	 */
    	public String getCaption();


    	/**
    	 * Get the display folder
    	 */
    	public String getDisplayFolder();

    	/**
    	 * Properties of the named set; getProperty fetches one by name.
    	 */
    	public List<Property> getProperties();
      /**
    	* get a property on the named set
    	*/
        public Property getProperty(String propertyName);

}
