package com.torvevia.multidimensional.sdk.framework.query.descriptor;

/**
 * The <CODE>CompactAxisType</CODE> class represents the different compact axis type values
 */
public enum CompactAxisType
{
	/**
	 * The two booleans are the row flag, then the column flag; COLUMN_ROW sets both, and the
	 * getEnum(boolean, boolean) overload must stay in step with these pairs.
	 */
	COMPACT_AXIS_OFF                 (0,"Compact Axis Off",             false, false),
	COMPACT_AXIS_COLUMN_ROW          (1,"Compact Axis on Row and Column",true,  true),
	COMPACT_AXIS_COLUMN              (2,"Compact Axis on Column",       false, true),
	COMPACT_AXIS_ROW                 (3,"Compact Axis on Row",          true,  false);
	
	
	private int value;
	private String  type;	
	private boolean isRowCompacted;
	private boolean isColumnCompacted;	
	
	private CompactAxisType(int value, String type, boolean isRowCompacted, boolean isColumnCompacted)
	{
		this.value = value;
		this.type  = type;
		this.isRowCompacted    = isRowCompacted;
		this.isColumnCompacted = isColumnCompacted;		
	}

	public int getValue() 
    {
	    return value;
    }
    
	@Override
    public String toString() 
    {
	    return type;
    }

	public boolean isRowCompacted() {
		return isRowCompacted;
	}

	public boolean isColumnCompacted() {
		return isColumnCompacted;
	}

	/**
	 * Is this axis compacted.
	 * 
	 * @param qcAxisType the axis to verify
	 * @return <code>true</code> if the specified axis is compacted, <code>false</code> if not.
	 */
	public boolean isAxisCompacted(QueryComponentAxisType qcAxisType)
	{
		boolean isCompacted = false;
		// Only row and column axes can be compacted; the slice axis always reports false. A null
		// axis throws NullPointerException at the switch.
		switch(qcAxisType)
		{
		  case AXIS_ROW : isCompacted = isRowCompacted;break;
		  case AXIS_COLUMN : isCompacted = isColumnCompacted;break;
		  default : ;	
		}
		
		return isCompacted;
	}
	/**
     * Returns the <code>CompactAxisType</code> enumeration that represents the given <code>value</code>.
     * @param value the enumeration value
     * @return the enumeration that represents the given <code>value</code>
     */
    public static CompactAxisType getEnum(int value) 
    {
    	// Starting from OFF makes 0 and any unknown value map to COMPACT_AXIS_OFF, never null.
    	CompactAxisType compactAxisType = COMPACT_AXIS_OFF;
    	
    	switch(value)
    	{
    	    case 1 : compactAxisType = COMPACT_AXIS_COLUMN_ROW; break;
    	    case 2 : compactAxisType = COMPACT_AXIS_COLUMN; break;
    	    case 3 : compactAxisType = COMPACT_AXIS_ROW; break;
    	}
    	return compactAxisType;
    }
    
    /**
     * Returns the <code>CompactAxisType</code> enumeration that represents the given <code>row</code> and <code>column</code> booleans values.
     * @param row true if compact row axis
     * @param column true if compact column axis
     * @return the enumeration that represents the given params
     */
    public static CompactAxisType getEnum(boolean row, boolean column) 
    {
    	CompactAxisType compactAxisType = COMPACT_AXIS_OFF;
    	
    	// Both flags must be tested first, before either single flag, or the combined case would
    	// be reported as row only.
    	if(row && column)
    	{
    		compactAxisType = COMPACT_AXIS_COLUMN_ROW; 
    	}
    	else if(row)
    	{
    		compactAxisType = COMPACT_AXIS_ROW; 
    	}
    	else if(column)
    	{
    		compactAxisType = COMPACT_AXIS_COLUMN; 
    	}
    		
    	return compactAxisType;
    }
}
