package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

import java.util.ArrayList;
import java.util.List;

public class AxisData
{
	public static AxisData getInstance(
			DataAccessor dataAccessor, 
			int nbHierarchies )
	{
		return getInstance( dataAccessor, nbHierarchies, AxisTupleMemberCacheFactory.getInstance() );
	}
	
	public static AxisData getInstance(
			DataAccessor dataAccessor, 
			int nbHierarchies, 
			AxisTupleMemberCacheFactory axisTupleMemberCacheFactory )
	{
		return new AxisData( dataAccessor, nbHierarchies, axisTupleMemberCacheFactory );
	}
	
	public static AxisData getInstance(
			String axisName )
	{
		return new AxisData( axisName );
	}

	public String getAxisName() { return axisName; }

	public int getTupleCount() { return tuples.size(); }
	
	public AxisTuple getTuple( 
			int tupleOrdinal )
	{
		return tuples.get( tupleOrdinal );
	}
	
    /**
	 * Construct basic AxisData, from just an axis name...
	 * 
	 * @param axisName
	 */
	private AxisData( 
			String axisName )
	{
		this.axisName = axisName;
		tuples = new ArrayList<>();
	}
	
	/**
	 * Construct AxisData from the XML data that remains, using axis tuple member cache if necessary.
	 * 
	 * @param dataAccessor DataAccessor for the remaining XML data
	 * @param nbHierarchies Number of hierarchies contained in the axis tuples
	 * @param axisCacheFactory Factory to create axis member cache, iff needed
	 */
	private AxisData(
			DataAccessor dataAccessor, 
			int nbHierarchies,
			AxisTupleMemberCacheFactory axisCacheFactory )
	{
		// The attribute is read as required, and axisName is dereferenced below, so the slicer
		// check assumes a name is always present.
		axisName = dataAccessor.getAttributeValue( "name", true );

		// Use axis tuple member cache only if there is more than one hierarchy on the axis
		// and if it's not the slicer axis.
		AxisTupleMemberCache axisCache = null;
		// Each AxisData gets its own cache from the factory, so members are shared only between
		// tuples of the same axis, never across axes.
		if( nbHierarchies > 1
				&& ! axisName.equalsIgnoreCase( "SlicerAxis" ) )
		{
			axisCache = axisCacheFactory.getAxisTupleMemberCache();
		}

		tuples = new ArrayList<>();
		
		// Steps into the axis content before the tuple loop; each Tuple element found under Tuples
		// becomes one AxisTuple, in document order.
		dataAccessor.moveToNextStartElement();
		while( dataAccessor.moveToNextSequenceElement( "Tuples", "Tuple" ) )
		{
			// A null axisCache is passed through for single-hierarchy and slicer axes, and members
			// are then always parsed afresh.
			tuples.add( AxisTuple.getInstance(dataAccessor, nbHierarchies, axisCache) );
		}
	}
	
	private final String axisName;
	private List<AxisTuple> tuples;	

}
