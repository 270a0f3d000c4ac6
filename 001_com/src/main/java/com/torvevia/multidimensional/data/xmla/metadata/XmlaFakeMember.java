/*
 * Stands in for a member known only by its unique name. Its parent comes from cutting that name at
 * the last full stop and asking the hierarchy for the shorter name. Every other accessor returns a
 * fixed empty, zero, false, null or UNKNOWN value. XmlaHierarchy.getMember leaves instances of
 * this class out of its member cache.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.List;

/**
 * Placeholder member that only knows its unique name and its parent.
 */
public class XmlaFakeMember implements OdaMember
{
	private final String uniqueName;
	
	private OdaMember parent;

	/**
	 * The member path separator as used in unique names, in this case an ASCII
	 * full-stop.
	 */
	private static final String	MEMBER_PATH_SEPARATOR	= "."; //$NON-NLS-1$
	
	private XmlaFakeMember(String uniqueName, XmlaHierarchy hierarchy)
	{
		this.uniqueName = uniqueName;
		
		this.parent = null;
		
		// The test pos > 0 needs a separator after the first character, so a name with no full
		// stop, or whose only full stop comes first, gets no parent; for example "[A].[B].[C]"
		// gives pos 7 and the parent name "[A].[B]".
		int pos = uniqueName.lastIndexOf( MEMBER_PATH_SEPARATOR );
		if ( pos > 0 )
		{
			String parentMemberUniquName = uniqueName.substring( 0, pos );						
			// The parent is resolved once, here, through the hierarchy's getMember, which may
			// build another member for the shorter name; the hierarchy itself is not kept, so
			// getHierarchy returns null.
			this.parent = hierarchy.getMember( parentMemberUniquName );
		}	
	}

	
	
	public static XmlaFakeMember getInstance(String uniqueName, XmlaHierarchy hierarchy)
	{
		return new XmlaFakeMember( uniqueName, hierarchy );
	}
	
	
	public MemberSet getAncestors()
	{
		return null;
	}

	
	public String getCaption()
	{
		return ""; //$NON-NLS-1$
	}

	
	public int getChildCount()
	{
		return 0;
	}

	
	public int getDepth()
	{
		return 0;
	}

	
	public String getDescription()
	{
		return ""; //$NON-NLS-1$
	}

	
	public OdaHierarchy getHierarchy()
	{
		return null;
	}

	
	@Override
	public int getLevel()
	{
		//TODO: better to return -1?
		return 0;
	}

	
	public List<OdaMemberAttributeResult> queryMemberAttributes()
	{
		return null;
	}


	public String getName()
	{
		return ""; //$NON-NLS-1$
	}


	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember#getParent()
	 */
	public OdaMember getParent()
	{
		return parent;
	}


	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember#getProperties()
	 */
	public List<Property> getProperties()
	{		
		return null;
	}


	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember#getProperty(java.lang.String)
	 */
	public Property getProperty( String propertyName )
	{		
		return null;
	}


	public MemberType getType()
	{
		return MemberType.UNKNOWN;
	}
	

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember#getUniqueName()
	 */
	@Override
	public String getUniqueName()
	{
		return uniqueName;
	}
	

	public boolean hasChildren()
	{
		return false;
	}

	
	public boolean isDefault()
	{
		return false;
	}

	
	public DiscoverRestrictions getDiscoverRestrictions()
	{
		return null;
	}

	
	@Override
	public String toString()
	{
		return ""; //$NON-NLS-1$
	}
}
