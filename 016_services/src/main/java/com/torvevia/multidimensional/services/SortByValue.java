package com.torvevia.multidimensional.services;

/**
 * Sort descriptor that orders members by the cell values at a given tuple on the given axis.
 */
public class SortByValue extends SortDescriptor implements Loggable
{
	private MemberDescriptor[] tuple;
	private boolean isBreakHierarchiesEnabled;
	private AxisType axisType;

	/**
	 * to get full tuple need to call this as follows
	 * String hUN1=getTuple()[0].getHierarchyUniqueName();
	 * String value1=getTuple()[0].getUniqueName();
	 * ie. in above both 0 being substituted with every index of tuple 
	 * 
	 * @param tuple
	 *            tuple
	 * @param axisType
	 *            axis type
	 * @param isAscending
	 *            is ascending
	 * @param isBreakHierarchiesEnabled
	 *            is break hierarchies enabled
	 */
	public SortByValue(MemberDescriptor[] tuple, AxisType axisType, boolean isAscending, boolean isBreakHierarchiesEnabled)
	{
		super(isAscending);
		
		// The array is stored as passed, not copied, so later changes by the caller show through
		// getTuple.
		this.tuple = tuple;
		this.isBreakHierarchiesEnabled = isBreakHierarchiesEnabled;
		this.axisType = axisType;
	}


	public boolean isBreakHierarchiesEnabled() {
		return this.isBreakHierarchiesEnabled;
	}


	public MemberDescriptor[] getTuple() {
		return this.tuple;
	}


	public AxisType getAxisType() {
		return this.axisType;
	}




	/**
	 * @see com.torvevia.multidimensional.services.SortDescriptor#getType()
	 */
	public SortDescriptorType getType()
	{
		return SortDescriptorType.SORT_BY_VALUE;
	}

	/**
	 * @see com.torvevia.multidimensional.services.Loggable#toString(int)
	 */
	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(SortByValue.class, indent);

		helper.addAttribute("isBreakHierarchiesEnabled", this.isBreakHierarchiesEnabled);
		helper.addArray("tuple", this.tuple);
		// Throws NullPointerException if the axis type was null, since toString is called on it
		// directly.
		helper.addAttribute("axisType", this.axisType.toString());
		
		// Parent output is indented three more spaces so it nests under this descriptor.
		helper.addSuper(super.toString(indent + 3));
		return helper.getResult();
	}
	
	/**
	 * Builds "hierarchy:member" pairs joined by commas, for example "[H1]:[H1].[A],[H2]:[H2].[B]";
	 * an empty tuple gives an empty string.
	 */
	public String getTupleDescription()
	{
		StringBuilder builder = new StringBuilder();
		
		for(MemberDescriptor md: this.tuple)
		{
			builder.append(md.getHierarchyUniqueName()).append(":").append(md.getUniqueName()).append(",");
		}
		
		if(builder.length() > 0)
		{
			// Drops the trailing comma left by the loop; skipped when nothing was appended.
			builder.deleteCharAt(builder.length() - 1);
		}
		
		return builder.toString();
	}
	
}
