/*
 * Holds the state shared by every kind of calculation snapshot as plain fields, each set and read
 * through a setter and getter pair with no validation or derived values. Subclasses add their own
 * fields and are created through their own static getInstance methods.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation;

import com.torvevia.multidimensional.sdk.framework.query.calculation.CalculationTypeEnum;

/**
 * Abstract class for calculation snapshot objects.
 */
public abstract class CalculationSnapshot
{
	/**
	 * Null until setType is called; nothing in this class ties it to the concrete subclass, so
	 * callers keep the two consistent.
	 */
	private CalculationTypeEnum type;	
	private String uniqueName;
	private String caption;
	private String hierarchyUniqueName;
	private String siblingMemberUniqueName;
	private String siblingMemberCaption;
	/**
	 * Defaults to false until setIsMemberReorderingEnabled is called; its accessors use the get
	 * and set prefixes rather than is.
	 */
	private boolean isMemberReorderingEnabled;
	
	public void setType(CalculationTypeEnum type)
	{
		this.type = type;
	}

	public CalculationTypeEnum getType()
	{
		return type;
	}

	public void setUniqueName(String uniqueName)
	{
		this.uniqueName = uniqueName;
	}

	public String getUniqueName()
	{
		return uniqueName;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setHierarchyUniqueName(String hierarchyUniqueName)
	{
		this.hierarchyUniqueName = hierarchyUniqueName;
	}

	public String getHierarchyUniqueName()
	{
		return hierarchyUniqueName;
	}

	public void setSiblingMemberUniqueName(String siblingMemberUniqueName)
	{
		this.siblingMemberUniqueName = siblingMemberUniqueName;
	}

	public String getSiblingMemberUniqueName()
	{
		return siblingMemberUniqueName;
	}

	public void setIsMemberReorderingEnabled(boolean isMemberReorderingEnabled)
	{
		this.isMemberReorderingEnabled = isMemberReorderingEnabled;
	}

	public boolean getIsMemberReorderingEnabled()
	{
		return isMemberReorderingEnabled;
	}

	public void setSiblingMemberCaption(String siblingMemberCaption)
	{
		this.siblingMemberCaption = siblingMemberCaption;
	}

	public String getSiblingMemberCaption()
	{
		return siblingMemberCaption;
	}
}
