package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;

import java.util.List;

/**
 * A level is one tier of a hierarchy; getIndex gives its position within getLevels.
 */
public interface OdaLevel
{
	// Level attributes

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
    	 * Get the cardinality of the level
    	 *
    	 * @return The cardinality of the level, or -1 if the cardinality is not known
    	 */
    	public int getCardinality();


    	/**
    	 * The index of this level in the level hierarchy
    	 *
    	 * @return The index of this level
    	 */
    	public int getIndex();


    	/**
    	 * The hierarchy to which this level belongs
    	 *
    	 * @return The hierarchy
    	 */
    	public OdaHierarchy getHierarchy();

    	/**
    	 * Builds a member set restricted to this level from a CreateSet description.
    	 */
    	public OdaMemberSet createMemberSet(CreateSet createSet);


    	/**
    	 * Attributes of this level only; OdaHierarchy gives them for the whole hierarchy.
    	 */
    	public List<OdaMemberAttribute> getMemberAttributes();
    	public OdaMemberAttribute getMemberAttribute(String name);


        /**
        * Get the list of level properties
        */
       public List<Property> getProperties();

    	/**
    	* get a property on the level
    	*/
       public Property getProperty(String name);



}
