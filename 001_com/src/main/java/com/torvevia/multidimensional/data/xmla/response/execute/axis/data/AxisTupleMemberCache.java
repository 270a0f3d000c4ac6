/*
 * Maps member unique names to already parsed axis tuple members, so a member repeated across
 * tuples can be reused instead of parsed again; each multi-hierarchy, non-slicer axis gets its own
 * instance.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

import java.util.HashMap;
import java.util.Map;

public class AxisTupleMemberCache
{
	public static AxisTupleMemberCache getInstance() { return new AxisTupleMemberCache(); }
	
    /**
     * Use <code>AxisTupleMemberCache.getInstance()</code> for usage...
     */
    private AxisTupleMemberCache() {}
	
	public void add( AxisTupleMember member ) 
	{
		// A later member with the same unique name replaces the earlier entry.
		axisTupleMemberUniqueNameMap.put( member.getUniqueName(), member );
	}

	public AxisTupleMember getAxisTupleMember( String memberUniqueName ) 
	{
		return axisTupleMemberUniqueNameMap.get( memberUniqueName ); 
	}
	
	private final Map<String, AxisTupleMember> axisTupleMemberUniqueNameMap = 
		new HashMap<>();
}
