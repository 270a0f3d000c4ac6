package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.DimensionType;

import java.util.List;

/**
 * A dimension is a concept of MND used to describe the characteristics of a
 * measure
 */
public interface OdaDimension
{
	/**
    	 * Get the unique name
    	 *
    	 * @return The unique name
    	 */
    	public String getUniqueName();

    	/**
    	 * Get the name
    	 *
    	 * @return The name
    	 */
    	public String getName();


    	/**
    	 * Get the caption
    	 *
    	 * @return The caption
    	 */
    	public String getCaption();

    	/**
    	 * Get the description
    	 *
    	 * @return The description
    	 */
    	public String getDescription();


    	/**
    	 * Get the cube this dimension belongs to
    	 *
    	 * @return The cube this dimension belongs to.
    	 */
    	public OdaCube getCube();


    	/**
    	 * Get a particular hierarchy
    	 *
    	 * @param hierarchyName The name of the hierarchy to retrieve.
    	 * @return The hierarchy if it exists, null otherwise.
    	 */
    	public OdaHierarchy getHierarchy(String hierarchyName);


    	/**
    	 * Get the default hierarchy for the dimension
    	 *
    	 * @return The hierarchy
    	 */
    	public OdaHierarchy getDefaultHierarchy();

    	/**
    	 * Get the list of hierarchies of this dimension
    	 *
    	 * @return A list of hierarchies
    	 */
    	public List<OdaHierarchy> getHierarchies();

    	/**
    	 * Get the dimension type
    	 *
    	 * @return The dimension type
    	 */
    	public DimensionType getDimensionType();


    	/**
    	* get the list of dimension properties
    	*/
         public List<Property> getProperties();

    	/**
    	* get a property on the dimension
    	*/
         public Property getProperty(String name);

         /**
          * Transient hierarchies are added at run time by unique name, in addition to the
          * hierarchies returned by getHierarchies.
          */
         public OdaTransientHierarchy addTransientHierarchy(String uniqueName);
 
         /**
          * Returns false when nothing was removed for that unique name.
          */
         public boolean removeTransientHierarchy(String uniqueName);
         
         /**
          * Looks up only among transient hierarchies added through addTransientHierarchy.
          */
         public OdaTransientHierarchy getTransientHierarchy(String uniqueName);
 
 
         /**
          * Transient hierarchies only, kept apart from the list given by getHierarchies.
          */
         public List<OdaTransientHierarchy>  getTransientHierarchies();

}
