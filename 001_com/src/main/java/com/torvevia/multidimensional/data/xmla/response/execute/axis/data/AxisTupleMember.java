package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class AxisTupleMember
{
	public static final Logger logger = Logger.getLogger( AxisTupleMember.class );

	public static AxisTupleMember getInstance(
			String hierarchyUniqueName,
			String levelUniqueName,
			int    levelNumber,
			String memberUniqueName,
			String memberCaption,
			long   displayInfo )
	{
		return new AxisTupleMember( hierarchyUniqueName, levelUniqueName, 
				levelNumber, memberUniqueName, memberCaption, displayInfo );
	}

	/**
	 * Reads one Member element; fields absent from the XML stay at their defaults of an empty
	 * string, 0 or null arrays.
	 */
	public static AxisTupleMember getInstance(
			DataAccessor dataAccessor,
			AxisTupleMemberCache axisCache )
	{
		String hierUName = dataAccessor.getAttributeValue( "Hierarchy", true );
		String levelUName = "";
		String mUName = "";
		String mCaption = "";
		int lNum = 0;
		long displayInfo = 0;
		
		List<DimensionProperty> dimPropsList = null;
		List<String> dimPropsValsList = null;
		
		List<Property> memberAttributesList = null;
		
		String lcElement;
	    while( ( lcElement = dataAccessor.moveToNextStartElement() ) != null )
	    {
            if( lcElement.equalsIgnoreCase( "UName" ) )
			{
				mUName = dataAccessor.getCurrentElementText();
				// Check to see if we have this one cached already.
				if( axisCache != null ) 
				{ 
					// On a cache hit the rest of this Member is skipped, so its caption, level and
					// properties come from the first occurrence of the same unique name, not from
					// this element.
					AxisTupleMember possible = axisCache.getAxisTupleMember( mUName );
					if( possible != null )
					{
						// Move forward to end of this member and return the cached member...					
						dataAccessor.moveToEndElement( "Member" );
						return possible; 
					}
				} 
			}
			else if( lcElement.equalsIgnoreCase( "LNum" ) )
			{
				// Throws NumberFormatException if LNum is empty or not an integer; DisplayInfo
				// alone tolerates an empty value.
				lNum = Integer.parseInt( dataAccessor.getCurrentElementText() );
			}
			else if( lcElement.equalsIgnoreCase( "Caption" ) )
			{
				mCaption = dataAccessor.getCurrentElementText();
			}
			else if( lcElement.equalsIgnoreCase( "LName" ) )
			{
				levelUName = dataAccessor.getCurrentElementText();
			}	
			else if( lcElement.equalsIgnoreCase("DisplayInfo")) 
			{
				String displayInfoValue = dataAccessor.getCurrentElementText();
				if (displayInfoValue.length()>0)
				{	
					displayInfo = Long.parseLong(displayInfoValue);
				}
			}
			else // DimensionProperty or member attribute
			{
				// Any element not handled above is tried as a DimensionProperty name, ignoring
				// case; otherwise it becomes a member attribute.
				DimensionProperty dimensionProperty = getDimensionPropertyFromElementName(lcElement);
				if( dimensionProperty != null )
				{
					// Both lists are created together and filled in step, so index i of the values
					// matches property i.
					if( dimPropsList == null )
					{
						dimPropsList = new LinkedList<>();
						dimPropsValsList = new LinkedList<>();
					}
					dimPropsList.add( dimensionProperty );
					dimPropsValsList.add( dataAccessor.getCurrentElementText() );
				}
				else
				{
					// must be member attribute
					if( memberAttributesList == null )
					{
						memberAttributesList = new LinkedList<>();
					}
					Property newProperty =
						MemberAttributeFactory.getInstance().createMemberAttributeProperty(
							lcElement,
							dataAccessor.getAttributeValue( "type" ),
							dataAccessor.getCurrentElementText() );
					memberAttributesList.add( newProperty );
				}
			}
	    }

		// Only members built here are added to the cache; cached hits are returned before this
		// point and never re-added.
		AxisTupleMember member = AxisTupleMember.getInstance(
			hierUName, levelUName, lNum, mUName, mCaption, displayInfo );
		if ( dimPropsList != null )
		{
			member.setDimensionProperties( dimPropsList.toArray( new DimensionProperty[dimPropsList.size()] ),
				dimPropsValsList.toArray( new String[dimPropsValsList.size()] ) );
		}
		
		if ( memberAttributesList != null ) {
			member.setMemberAttributes( memberAttributesList.toArray( new Property[memberAttributesList.size()] ) );
		}

		// cache if cache present
		if( axisCache != null ) { axisCache.add( member ); }
		
		return member;
	}

	private static DimensionProperty getDimensionPropertyFromElementName(
		final String dimensionPropertyElementName )
	{
		DimensionProperty ret = null;

		try
		{
			// An element name with no matching enum constant raises IllegalArgumentException and
			// yields null.
			ret = DimensionProperty.valueOf( dimensionPropertyElementName.toUpperCase( Locale.ENGLISH ) );
		}
		catch( IllegalArgumentException ex )
		{
			// This is not unexpected - means it's just not a dimension property 
			// (could be a member attribute).
			logger.debug( "Caught an illegal argument exception while parsing a dimension property name." +
					" This is not unexpected - means it's just not a dimension property." );
		}

		return ret;
	}

	/**
     * Use <code>AxisTupleMember.getInstance()</code> for usage...
     * 
	 * @param hierarchyUniqueName	Hierarchy Unique Name
	 * @param levelUniqueName		Level Unique Name
	 * @param levelNumber			Level Number
	 * @param memberUniqueName		Member Unique Name
	 * @param memberCaption			Member Caption
	 * @param displayInfo 			Display Info
	 */
	private AxisTupleMember(
			String hierarchyUniqueName,
			String levelUniqueName,
			int    levelNumber,
			String memberUniqueName,
			String memberCaption,
			long   displayInfo )
	{
		this.hierarchyUniqueName = hierarchyUniqueName;
		this.levelUniqueName = levelUniqueName;
		this.levelNumber = levelNumber;
		this.memberUniqueName = memberUniqueName;
		this.memberCaption = memberCaption;
		this.displayInfo = displayInfo;
	}

	/**
	 * Set the DimensionProperties for the Member. 
	 * 
	 * @param dimensionProperties
	 * @param dimensionPropertyValues
	 */
	public void setDimensionProperties(
			DimensionProperty[] dimensionProperties, 
			String[] dimensionPropertyValues )
	{
		this.dimensionProperties = dimensionProperties;
		this.dimensionPropertyValues = dimensionPropertyValues;
	}

	/**
	 * Set the member attributes, if any.
	 * 
	 * @param memberAttributes
	 */
	public void setMemberAttributes(
			Property[] memberAttributes )
	{
		this.memberAttributes = memberAttributes;
	}
	
	/**
	 * Get the unique name of the Hierarchy, of which this is a member.
	 * 
	 * @return Hierarchy Unique Name
	 */
	public String getHierarchy()
	{
		return hierarchyUniqueName;
	}

    /**
     * Get the UName of this member.
     * 
     * @return Member Unique name
     */
	public String getUniqueName() { return memberUniqueName; }

	/**
	 * Get the Caption of this member.
	 * @return Member Caption
	 */
	public String getCaption()	{ return memberCaption; }
	
	/**
	 * Get the Level Name
	 * @return member Level Name
	 */
	public String getLevelName() { return levelUniqueName; }

	/**
	 * Get the member Level number
	 * @return member Level number
	 */
	public int getLevelNum() { return levelNumber; }


	/**
	 * Get the Display info 
	 * @return Display Info
	 */

	public long getDisplayInfo() { return this.displayInfo; }

	/**
	 * Set the Display info
	 * @param displayInfo Display Info
	 */

	public void setDisplayInfo(long displayInfo)
	{
		this.displayInfo = displayInfo;
	}

	/**
	 * Gets the dimension properties for the member. Should be able to return null if none are set.
	 * 
	 * @return The relevant dimension properties.
	 */
	public DimensionProperty[] getDimensionProperties() { return ( dimensionProperties ); }

	/**
	 * Get dimension property value for a particular property
	 * 
	 * @param dimensionProperty
	 * @return Value of requested dimension property, or null if it can't be found.
	 */
	public String getDimensionPropertyValue(
			DimensionProperty dimensionProperty )
	{
		int dimensionPropertyIndex = getDimensionPropertyIndex( dimensionProperty );
		return dimensionPropertyIndex == -1 ?
				null :
				dimensionPropertyValues[ dimensionPropertyIndex ];
	}

	/**
	 * Get the member attributes. Should be able to return null if none are set.
	 * 
	 * @return Any member attributes.
	 */
	public Property[] getMemberAttributes() { return memberAttributes; }
	
	private int getDimensionPropertyIndex(
			DimensionProperty toFind )
	{
		// Matched by identity, which is exact for enum constants; the first match wins if a
		// property occurs twice.
		int ret = -1;
		if( dimensionProperties == null )
		{
			return ret;
		}
		for( int i = 0; i != dimensionProperties.length; i++ )
		{
			if( dimensionProperties[ i ] == toFind )
				return i;
		}
		return ret;
	}
	
	private DimensionProperty[] dimensionProperties;
	private String[] dimensionPropertyValues;
	private Property[] memberAttributes;

	private final String hierarchyUniqueName;
	private final String memberUniqueName; 
	private final String memberCaption;
	private final String levelUniqueName;	
	private final int    levelNumber;
	private long displayInfo;

	private static final String EMPTY_STRING = "";

}
