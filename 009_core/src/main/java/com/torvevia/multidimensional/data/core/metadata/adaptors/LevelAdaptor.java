/*
 * Exposes an OdaLevel through the API Level interface: each instance method runs the shared
 * ApiThreadLocalPropagator and then forwards to the wrapped level. The hierarchy, member sets and
 * member attributes are wrapped in their adaptors on return. Caption, cardinality, index, names
 * and properties pass straight through. Equality and hashing follow the wrapped level, because
 * every getInstance call makes a new wrapper.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.MemberSetAdaptor;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;

import java.util.List;

/**
 * Adaptor for {@link com.torvevia.multidimensional.data.metadata.Level}.
 * Wraps {@link com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel}.
 *
 */
public class LevelAdaptor implements Level 
{

	// <span> Members
	private final ApiThreadLocalPropagator		    threadLocalPropagator	= ApiThreadLocalPropagator.getInstance();
	/**
	 * The wrapped level; it is final and set once by the constructor.
	 */
	private final OdaLevel		                    level;
	// </span> Members

	
	// <span> Ctor
	private LevelAdaptor(
            OdaLevel                    level)
    {
        this.level = level;
    }

    public static LevelAdaptor getInstance(
            OdaLevel                    level)
    {
        // No caching: each call builds a new LevelAdaptor, so results compare by equals, not by
        // identity.
        return new LevelAdaptor(level);
    }
	// </span> Ctor
	
	
	// <span> Level getters
    public MemberSet createMemberSet(
            CreateSet                   createMemberSetState)
    {
        threadLocalPropagator.propagate();
        // The wrapped level builds the member set from the caller's CreateSet state, and the set
        // is then wrapped.
        return MemberSetAdaptor.getInstance(level.createMemberSet(createMemberSetState));
    }

    public String getCaption()
    {
        threadLocalPropagator.propagate();
        return level.getCaption();
    }

    public int getCardinality()
    {
        threadLocalPropagator.propagate();
        // Returned as the int the wrapped level reports, with no conversion or bounds check.
        return level.getCardinality();
    }

    public String getDescription()
    {
        threadLocalPropagator.propagate();
        return level.getDescription();
    }

    public Hierarchy getHierarchy()
    {
        threadLocalPropagator.propagate();
        // Wraps the parent hierarchy anew, so the result equals other wrappers of that hierarchy
        // but is not the same object.
        return HierarchyAdaptor.getInstance(level.getHierarchy());
    }

    public int getIndex()
    {
        threadLocalPropagator.propagate();
        return level.getIndex();
    }
    

    public List<MemberAttribute> getMemberAttributes()
    {
        threadLocalPropagator.propagate();
        // Converting the list, including its order, is left to MemberAttributeAdaptor.makeList.
        return MemberAttributeAdaptor.makeList(level.getMemberAttributes());
    }

    public MemberAttribute getMemberAttribute(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        OdaMemberAttribute attribute = level.getMemberAttribute(uniqueName);
        // When the lookup finds nothing, the caller gets null instead of a wrapper around null.
        if (attribute != null)
            return MemberAttributeAdaptor.getInstance(attribute);
        
        return null;
    }
    

    public String getName()
    {
        threadLocalPropagator.propagate();
        return level.getName();
    }

    public List<Property> getProperties()
    {
        threadLocalPropagator.propagate();
        return level.getProperties();
    }

    public Property getProperty(
            String                      propertyName)
    {
        threadLocalPropagator.propagate();
        return level.getProperty(propertyName);
    }
    
    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return level.getUniqueName();
    }  

    @Override
    public boolean equals(
            Object                      obj)
    {
        threadLocalPropagator.propagate();
        // Equal only to another LevelAdaptor that wraps an equal level; false for null or any
        // other type.
        return obj instanceof LevelAdaptor && 
            level.equals(((LevelAdaptor)obj).level);
    }

    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        // Stays consistent with equals by using the wrapped level's own hashCode.
        return level.hashCode();
    }

    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return level.toString();
    }
	// </span> Level getters
}
