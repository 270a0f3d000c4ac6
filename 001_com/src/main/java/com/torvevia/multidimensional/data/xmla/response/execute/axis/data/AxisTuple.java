package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of members read from one Tuple element; member order follows the XML, one per
 * hierarchy on the axis.
 */
public class AxisTuple
{
	public static AxisTuple getInstance( DataAccessor dataAccessor, 
		int nbHierarchies, 
		AxisTupleMemberCache axisCache )
	{
		return new AxisTuple( dataAccessor, nbHierarchies, axisCache );
	}

	public int getMemberCount() { return members.size(); }
	
	public AxisTupleMember getMember( int ordinal ) { return members.get( ordinal ); }
	
    /**
	 * Construct a tuple from the remaining XML stream
	 * 
	 * @param dataAccessor DataAccessor for the remaining XML data
	 * @param nbHierarchies Number of hierarchies in the tuple, used as initial capacity.
	 * @param axisCache Axis tuple member cache (or null if not to cache this particular axis).
	 */
	private AxisTuple( 
		DataAccessor dataAccessor,
		int nbHierarchies, 
		AxisTupleMemberCache axisCache )
	{
		// nbHierarchies is only a capacity hint; the member count is whatever the stream holds,
		// and it may be zero.
		members = new ArrayList<>( nbHierarchies );
		
	    // Read all Members of this Tuple from the stream.
		while( dataAccessor.moveToNextSequenceElement( "Tuple", "Member" ) )
		{
			AxisTupleMember member = AxisTupleMember.getInstance( dataAccessor, axisCache );
			members.add( member );
		}
	}
	
	/**
	 * Members of this Tuple 
	 */
	private List<AxisTupleMember> members;	

}
