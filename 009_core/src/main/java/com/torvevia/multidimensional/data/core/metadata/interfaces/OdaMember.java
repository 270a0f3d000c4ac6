package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.MemberType;

import java.util.List;

/**
 * A member of a hierarchy; OdaMeasure extends this, so measures are members too.
 */
public interface OdaMember
{
	/**
    	 * Get the parent of the member
    	 *
    	 * @return The parent of the member
    	 */
    	public OdaMember getParent();


    	/**
    	 * The hierarchy holding this member, which OdaHierarchy.getMember can look up again by
    	 * unique name.
    	 */
    	public OdaHierarchy getHierarchy();


    	/**
    	 * The level of the member, as an int instead of an OdaLevel, kept apart from getDepth.
    	 */
    	public int getLevel();

    	/**
    	 * the depth of the member in the hierarchy, starting from the root.
    	 *
    	 * @return The depth of the member
    	 */
    	public int getDepth();

    	/**
     	* Get the list of member properties
     	*/
     	public List<Property> getProperties();

    	/**
    	* get a property on the member
    	*/
     	public Property getProperty(String propertyName);

    	/**
    	 * Get the unique name of this member
    	 *
    	 * @return The unique name
    	 */
    	public String  getUniqueName();


    	/**
    	 * Get the name of this member
    	 *
    	 * @return The member name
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
    	 * Get the member type
    	 *
    	 * @return The member type
    	 */
    	public MemberType getType();


     /**
     * Check if this member is the default member
     *
     * @return true if this member is the default member
     */
    public boolean isDefault();


    	/**
    	 * Check if this member has child members
    	 *
    	 * @return true if this member has children
    	 */
    	public boolean hasChildren();


    	/**
    	 * All attributes which have this member as a key
    	 *
    	 * @return The current result for the member attribute query.
    	 */
    	public List<OdaMemberAttributeResult> queryMemberAttributes();


    	/**
    	 * Get the number of child members
    	 *
    	 * @return The number of child members
    	 */
    	public int getChildCount();

}
