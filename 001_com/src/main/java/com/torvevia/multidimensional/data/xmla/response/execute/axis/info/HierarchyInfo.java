/*
 * Holds the name attribute of the HierarchyInfo element the accessor is positioned on, read once
 * at construction; the accessor itself is not kept.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.axis.info;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

/**
 * The name of a hierarchy read from a HierarchyInfo element.
 *
 */
public class HierarchyInfo
{
	private final String name;

	public static HierarchyInfo getInstance(DataAccessor dataAccessor)
	{
		return new HierarchyInfo(dataAccessor);
	}

	private HierarchyInfo(DataAccessor dataAccessor)
	{
		name = dataAccessor.getAttributeValue("name");
	}

	public String getName()
	{
		return name;
	}
}
