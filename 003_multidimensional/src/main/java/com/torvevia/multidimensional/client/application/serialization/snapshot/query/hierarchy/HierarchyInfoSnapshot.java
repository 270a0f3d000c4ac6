/*
 * Records which query axis a hierarchy is placed on, keyed by the hierarchy's unique name; both
 * fields are null until set and stored unchanged.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.hierarchy;

import com.torvevia.multidimensional.sdk.framework.query.descriptor.QueryComponentAxisType;

/**
 * Hierarchy InfoSnapshot Object.
 */
public class HierarchyInfoSnapshot
{
	private QueryComponentAxisType axis;
	private String hierarchyUniqueName;

	/**
	 * Private so that getInstance is the only way to create an instance.
	 */
	private HierarchyInfoSnapshot()
	{
	}

	public static HierarchyInfoSnapshot getInstance()
	{
		return new HierarchyInfoSnapshot();
	}

	public void setAxis(QueryComponentAxisType axis)
	{
		this.axis = axis;
	}

	public QueryComponentAxisType getAxis()
	{
		return axis;
	}

	public void setHierarchyUniqueName(String hierarchyUniqueName)
	{
		this.hierarchyUniqueName = hierarchyUniqueName;
	}

	public String getHierarchyUniqueName()
	{
		return hierarchyUniqueName;
	}
}
