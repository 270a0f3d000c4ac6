/*
 * Mutable set of optional Discover filters that serializes itself as a list of XML elements. Each
 * setter stores one value. toXml emits an element only for values that are set, and escapes
 * ampersands in names with a precompiled literal pattern, so an instance with nothing set yields
 * an empty string.
 */
package com.torvevia.multidimensional.data.xmla.request;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoverRestrictions
{
	private String catalogName;
	private String cubeName;
	private String dimensionName;
	private String hierarchyName;
	private String levelName;
	/**
	 * Integer rather than int, so that null can mean not set; toXml skips a null number but still
	 * writes 0.
	 */
	private Integer levelNumber;
	private String memberName;
	private Integer memberType;
	/**
	 * Backs both the measure-name and measure-unique-name accessors, so the last setter called
	 * wins, and toXml always writes it as MEASURE_UNIQUE_NAME.
	 */
	private String measureName;
    private String measureGroupName;
    
	
	/**
	 * LITERAL makes "&" match only itself, and quoteReplacement keeps the replacement from being
	 * read as group references, so each ampersand becomes exactly "&amp;".
	 */
	private static final Pattern ampersandPattern = Pattern.compile("&",Pattern.LITERAL);
	private static final String ampersandReplace = Matcher.quoteReplacement( "&amp;" );
	
	
	/**
	 * Instances come only from getInstance, and every field starts out null.
	 */
	private DiscoverRestrictions()
	{
	};
	
	
	public static DiscoverRestrictions getInstance()
	{
		return new DiscoverRestrictions();
	}
	
	
	public String getCatalogName()
	{
		return catalogName;
	}
	
	
	public void setCatalogName( String catalogName )
	{
		this.catalogName = catalogName;
	}
	
	
	public String getCubeName()
	{
		return cubeName;
	}
	
	
	public void setCubeName( String cubeName )
	{
		this.cubeName = cubeName;
	}
	
	
	public String getDimensionUniqueName()
	{
		return dimensionName;
	}
	
	
	public void setDimensionUniqueName( String dimensionName )
	{
		this.dimensionName = dimensionName;
	}
	
	
	public String getHierarchyUniqueName()
	{
		return hierarchyName;
	}
	
	
	public void setHierarchyUniqueName( String hierarchyName )
	{
		this.hierarchyName = hierarchyName;
	}
	
	
	public String getLevelUniqueName()
	{
		return levelName;
	}
	
	
	public void setLevelUniqueName( String levelName )
	{
		this.levelName = levelName;
	}
	
	
	/**
	 * The int is boxed, so once a level number is set it cannot be reset to null through this
	 * class; the same holds for setMemberType.
	 */
	public void setLevelNumber( int levelNumber )
	{
		this.levelNumber = levelNumber;
	}
	
	
	public Integer getLevelNumber()
	{
		return this.levelNumber;
	}
	
	
	public String getMemberUniqueName()
	{
		return memberName;
	}
	
	
	public void setMemberUniqueName( String memberName )
	{
		this.memberName = memberName;
	}
	
	
	public Integer getMemberType()
	{
		return memberType;
	}
	
	
	public void setMemberType( int type )
	{
		this.memberType = type;
	}
	
	
	public String getMeasureName()
	{
		return measureName;
	}
	
	
	public void setMeasureName( String measureName )
	{
		this.measureName = measureName;
	}
	
	
	/**
	 * Reads and writes the same field as getMeasureName and setMeasureName.
	 */
	public String getMeasureUniqueName()
	{
		return measureName;
	}
	
	
	public void setMeasureUniqueName( String measureName )
	{
		this.measureName = measureName;
	}

	public String getMeasureGroupName()
	{
		return measureGroupName;
	}	

	public void setMeasureGroupName( String measureGroupName )
	{
		this.measureGroupName = measureGroupName;
	}
	
	
	/**
	 * Emits one element per set field in fixed order, and returns "" when nothing is set. Every
	 * name value has "&" escaped; the numeric values are appended as given.
	 */
	public String toXml()
	{
		// Example: catalog "Sales" with level number 2 yields
		// "<CATALOG_NAME>Sales</CATALOG_NAME><LEVEL_NUMBER>2</LEVEL_NUMBER>"; the order of the
		// checks below fixes the element order.
		StringBuffer restrictions = new StringBuffer();
		
		// Null and empty strings both count as absent, so a name set to "" produces no element.
		if( catalogName != null && catalogName.length() > 0 )
		{
			restrictions.append( "<CATALOG_NAME>" );
			restrictions.append( ampersandPattern.matcher(catalogName).replaceAll(ampersandReplace) );
			restrictions.append( "</CATALOG_NAME>" );
		}
		
		if( cubeName != null && cubeName.length() > 0 )
		{
			restrictions.append( "<CUBE_NAME>" );
			restrictions.append( ampersandPattern.matcher(cubeName).replaceAll(ampersandReplace) );
			restrictions.append( "</CUBE_NAME>" );
		}
		
		if( dimensionName != null && dimensionName.length() > 0 )
		{
			restrictions.append( "<DIMENSION_UNIQUE_NAME>" );
			restrictions.append( ampersandPattern.matcher(dimensionName).replaceAll(ampersandReplace) );
			restrictions.append( "</DIMENSION_UNIQUE_NAME>" );
		}
		
		if( hierarchyName != null && hierarchyName.length() > 0 )
		{
			restrictions.append( "<HIERARCHY_UNIQUE_NAME>" );
			restrictions.append( ampersandPattern.matcher(hierarchyName).replaceAll(ampersandReplace) );
			restrictions.append( "</HIERARCHY_UNIQUE_NAME>" );
		}
		
		if( levelName != null && levelName.length() > 0 )
		{
			restrictions.append( "<LEVEL_UNIQUE_NAME>" );
			restrictions.append( ampersandPattern.matcher(levelName).replaceAll(ampersandReplace) );
			restrictions.append( "</LEVEL_UNIQUE_NAME>" );
		}
		
		// Numbers are written with toString and need no escaping.
		if( levelNumber != null )
		{
			restrictions.append( "<LEVEL_NUMBER>" );
			restrictions.append( levelNumber.toString() );
			restrictions.append( "</LEVEL_NUMBER>" );
		}
		
		if( memberName != null && memberName.length() > 0 )
		{
			// Example: "[Geo].[A&B]" becomes "[Geo].[A&amp;B]".
			String xmlMember = ampersandPattern.matcher(memberName).replaceAll(ampersandReplace);
			restrictions.append( "<MEMBER_UNIQUE_NAME>" );
			restrictions.append( xmlMember );
			restrictions.append( "</MEMBER_UNIQUE_NAME>" );
		}
		
		if( memberType != null )
		{
			restrictions.append( "<MEMBER_TYPE>" );
			restrictions.append( memberType.toString() );
			restrictions.append( "</MEMBER_TYPE>" );
		}
		
		if( measureName != null && measureName.length() > 0 )
		{
			restrictions.append( "<MEASURE_UNIQUE_NAME>" );
			restrictions.append( ampersandPattern.matcher(measureName).replaceAll(ampersandReplace) );
			restrictions.append( "</MEASURE_UNIQUE_NAME>" );
		}

		if( measureGroupName != null && measureGroupName.length() > 0 )
		{
			restrictions.append( "<MEASUREGROUP_NAME>" );
			restrictions.append( ampersandPattern.matcher(measureGroupName).replaceAll(ampersandReplace) );
			restrictions.append( "</MEASUREGROUP_NAME>" );
		}

		return restrictions.toString();
	}
}
