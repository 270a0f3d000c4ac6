package com.torvevia.multidimensional.services;

/**
 * Class defining a descriptor for a drill operation, for instance the drill type or the operator.
 */
public class DrillOperationDescriptor implements Loggable
{
    // -- Private attributes -----------------------------------------------------------------------------

	// axis on which the drill is applied
    private AxisType drillAxis;

    // type of drill to apply (drill up, down, across...)
    private QueryDrillType drillType;	

    // operator of drill
    private QueryDrillOperator drillOperator;

    // unique name of the hierarchy to drill on
    private String drillHierarchyUniqueName;

    // index of tuple to drill
    private int drillTupleIndex;

	// For drill across only: in response, filled with the result tuple index of the drilled axis if known 
	private boolean returnResultTupleIndex;

    /**
	 * Constructor.
	 * @param drillAxis  axis on which drill is applied, never null.
	 * @param drillType type of drill operation, never null.
	 * @param drillOperator operator of drill operation, never null.
	 * @param drillHierarchyUniqueName hierarchy to drill on
	 * @param drillTupleIndex index of tuple to drill in a drill across.
	 */
	public DrillOperationDescriptor(
			final AxisType drillAxis, 
			final QueryDrillType drillType, 
			final QueryDrillOperator drillOperator, 
			final String drillHierarchyUniqueName, 
			final int drillTupleIndex) 
	{ 
		// Defaults returnResultTupleIndex to false, so no result tuple index is requested in the
		// response.
		this(drillAxis, drillType, drillOperator, drillHierarchyUniqueName, drillTupleIndex, false);
	}

    /**
	 * Constructor.
	 * @param drillAxis  axis on which drill is applied, never null.
	 * @param drillType type of drill operation, never null.
	 * @param drillOperator operator of drill operation, never null.
	 * @param drillHierarchyUniqueName hierarchy to drill on
	 * @param drillTupleIndex index of tuple to drill in a drill across.
	 * @param returnResultTupleIndex For drill across only: in response, filled with 
	 * the result tuple index of the drilled axis if known 
	 */
	public DrillOperationDescriptor(
			final AxisType drillAxis, 
			final QueryDrillType drillType, 
			final QueryDrillOperator drillOperator, 
			final String drillHierarchyUniqueName, 
			final int drillTupleIndex,
			final boolean returnResultTupleIndex) 
	{ 
		// Arguments are stored without checks; the "never null" rules in the Javadoc are kept by
		// callers only.
		super();

		this.drillAxis = drillAxis;
		this.drillType = drillType;
		this.drillOperator = drillOperator;
		this.drillHierarchyUniqueName = drillHierarchyUniqueName;
		this.drillTupleIndex = drillTupleIndex;
		this.returnResultTupleIndex = returnResultTupleIndex;
	}

	// -- Getters/Setters -----------------------------------------------------------------------------

	public AxisType getDrillAxis()
	{
		return drillAxis;
	}

	/**
	 * Sets the drillAxis property.
	 *
	 * @param drillAxis property set to drillAxis
	 */
	public void setDrillAxis(final AxisType drillAxis)
	{
		this.drillAxis = drillAxis;
	}

	public QueryDrillType getDrillType()
	{
		return drillType;
	}

	/**
	 * Sets the drillType property.
	 *
	 * @param drillType property set to drillType
	 */
	public void setDrillType(final QueryDrillType drillType)
	{
		this.drillType = drillType;
	}

	public QueryDrillOperator getDrillOperator()
	{
		return drillOperator;
	}

	/**
	 * Sets the drillOperator property.
	 *
	 * @param drillOperator property set to drillOperator
	 */
	public void setDrillOperator(final QueryDrillOperator drillOperator)
	{
		this.drillOperator = drillOperator;
	}

	public String getDrillHierarchyUniqueName()
	{
		return drillHierarchyUniqueName;
	}

	/**
	 * Sets the drillHierarchyUniqueName property.
	 *
	 * @param drillHierarchyUniqueName property set to drillHierarchyUniqueName
	 */
	public void setDrillHierarchyUniqueName(final String drillHierarchyUniqueName)
	{
		this.drillHierarchyUniqueName = drillHierarchyUniqueName;
	}

	public int getDrillTupleIndex()
	{
		return drillTupleIndex;
	}

	/**
	 * Sets the drillTupleIndex property.
	 *
	 * @param drillTupleIndex property set to drillTupleIndex
	 */
	public void setDrillTupleIndex(final int drillTupleIndex)
	{
		this.drillTupleIndex = drillTupleIndex;
	}

	/**
	 * @return Returns the returnResultTupleIndex.
	 */
    public boolean isReturnResultTupleIndex() {
		return returnResultTupleIndex;
	}

	/**
	 * @param returnResultTupleIndex The returnResultTupleIndex to set.
	 */
    public void setReturnResultTupleIndex(boolean returnResultTupleIndex) {
		this.returnResultTupleIndex = returnResultTupleIndex;
	}

	//--------------------------------------------------------------------------------

    /**
     * Returns a string representation of this object useful for tracing.
     */
    @Override
    public String toString(int indent)
	{
	    final ToStringHelper helper = new ToStringHelper(DrillOperationDescriptor.class, indent);

	    // drillAxis, drillType and drillOperator are dereferenced here, so tracing a descriptor
	    // with any of them null throws a NullPointerException.
	    helper.addAttribute("drillAxis", drillAxis.toString());
	    helper.addAttribute("drillType", drillType.toString());
	    helper.addAttribute("drillOperator", drillOperator.toString());
	    helper.addAttribute("drillHierarchyUniqueName", drillHierarchyUniqueName);
	    // returnResultTupleIndex is not included in the trace output.
	    helper.addAttribute("drillTupleIndex", Integer.valueOf(drillTupleIndex));

	    return helper.getResult();
	}
}
