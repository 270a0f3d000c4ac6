package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.HashMap;
import java.util.Map;

/**
 * This class contains the view specification for the query slice axis.
 */
public class SliceAxisViewSpec extends QueryViewSpec implements Loggable
{
    /**
     * The default number of active members to the server for the
     * getMembers(String uniqueHierarchyName, int startIndex, int endIndex) method to return 
     */
    public static final int DEFAULT_MAX_ACTIVE_MEMBERS_RETURN = 12;

    /**
     * Every constructor ends in the two-argument one, which assigns this again. The value is never
     * checked for zero or negatives.
     */
    private int maxActiveMembersReturn = DEFAULT_MAX_ACTIVE_MEMBERS_RETURN; 
    private Map<String, MemberDisplayType> hierarchyMemberDisplayTypes;

    /**
     * Constructor for SliceAxisViewSpec class with no initial hierarchy member display types.
     * 
     * @param maxActiveMembersReturn the int value for the maxActiveMembersReturn
     */
    public SliceAxisViewSpec(int maxActiveMembersReturn)
    {
        // A null map is passed through, and the two-argument constructor turns it into an empty
        // map.
        this(maxActiveMembersReturn, null);
    }
    
    /**
     * Constructor for SliceAxisViewSpec class taking a map of hierarchy unique names
     * and members display types to initially populate the view specification.
     * 
     * @param maxActiveMembersReturn the int value for the maxActiveMembersReturn
     * @param displayTypes map of hierarchy unique names as keys and 
     *  members display types as values.
     */
    public SliceAxisViewSpec(final int maxActiveMembersReturn, final Map<String, MemberDisplayType> displayTypes)
    {
        this.maxActiveMembersReturn = maxActiveMembersReturn;
        if (displayTypes != null)
        {
            // The caller's map is copied, so later changes to it do not reach this spec. A null
            // map becomes an empty one, so this field is never null.
            this.hierarchyMemberDisplayTypes = new HashMap<String, MemberDisplayType>(displayTypes);
        }
        else
        {
            this.hierarchyMemberDisplayTypes = new HashMap<String, MemberDisplayType>();
        }
    }
    
    /**
     * Default Constructor for SliceAxisViewSpec class, using the default <code>DEFAULT_MAX_ACTIVE_MEMBERS_RETURN</code>
     * 
     */
    public SliceAxisViewSpec()
    {
    	this(DEFAULT_MAX_ACTIVE_MEMBERS_RETURN);
    }
    
    
    /**
     * Tells the max number of active members that the getMembers(String uniqueHierarchyName, int startIndex, int endIndex)
     * method is expecting. The default value of this, if it is not set specifically, is <code>DEFAULT_MAX_ACTIVE_MEMBERS_RETURN</code>
     * 
     * @return the max members that that getMembers(String uniqueHierarchyName, int startIndex, int endIndex) is to return.
     */
    public int getMaxActiveMembersReturn()
    {
    	return this.maxActiveMembersReturn;
    }
    
    /**
     * Adds a default members display type for a hierarchy specified by its unique
     * name.
     * 
     * @param hierarchyUniqueName the hierarchy's unique name
     * @param displayType the members display type
     * @throws IllegalArgumentException if null or zero length string is passed as 
     * the hierarchy unique name parameter or if null arg passed in for display type.
     */
    public void addHierarchyMemberDisplayType(final String hierarchyUniqueName,
        final MemberDisplayType displayType)
    {
        // An empty name is rejected along with null. Blank names made of spaces are accepted.
        if ( null == hierarchyUniqueName || hierarchyUniqueName.length() == 0 )
        {
            final String messageKey = "view.axis.view.spec.exception.addhierarchymemberdisplaytype.hierarchy.parameter.illegal";
            final String errorMessage = TransportMessages.getMessage( messageKey );
            throw new IllegalArgumentException( errorMessage );
        }

        if ( null == displayType )
        {
            final String messageKey = "view.axis.view.spec.exception.addhierarchymemberdisplaytype.memberdisplaytype.parameter.illegal";
            final String errorMessage = TransportMessages.getMessage( messageKey );

            throw new IllegalArgumentException( errorMessage );
        }

        // A second call for the same hierarchy replaces the earlier display type.
        this.hierarchyMemberDisplayTypes.put( hierarchyUniqueName, displayType );
    }
    
    /**
     * Removes a default members display type for a hierarchy specified by its unique
     * name. 
     * 
     * @param hierarchyUniqueName the hierarchy's unique name
     * @throws IllegalArgumentException if null or zero length string is passed as 
     * the hierarchy unique name parameter.
     */
    public void removeHierarchyMemberDisplayType(final String hierarchyUniqueName)
    {
        if ( null == hierarchyUniqueName || hierarchyUniqueName.length() == 0 )
        {
            final String messageKey = "view.axis.view.spec.exception.removehierarchymemberdisplaytype.hierarchy.parameter.illegal";
            final String errorMessage = TransportMessages.getMessage( messageKey);
            throw new IllegalArgumentException( errorMessage );
        }

        // Removing a hierarchy that has no entry does nothing and does not throw.
        this.hierarchyMemberDisplayTypes.remove( hierarchyUniqueName );
    }
    
    /**
     * Gets the default members display types for the hierarchies.
     * 
     * @return the the default members display types for the hierarchies as a Map, where a key is unique 
     * name of the hierarchy and value is a members display type.
     */
    public Map<String, MemberDisplayType> getHierarchyMemberDisplayTypes()
    {
        // This returns the map itself, not a copy. Entries put through it skip the null and empty
        // checks done in addHierarchyMemberDisplayType.
        return this.hierarchyMemberDisplayTypes;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(SliceAxisViewSpec.class, indent);
        helper.addAttribute("maxActiveMembersReturn", Integer.valueOf(this.maxActiveMembersReturn));
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }
}
