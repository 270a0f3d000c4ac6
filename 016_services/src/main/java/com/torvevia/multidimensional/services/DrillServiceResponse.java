package com.torvevia.multidimensional.services;

/**
 * Carries the result of a drill; resultTupleIndex stays VALUE_NOT_DEFINED (-1) unless a caller
 * sets it, which the field comment ties to drill across.
 */
public class DrillServiceResponse implements Loggable
{
    //--------------------------------------------------------------------------------
    
    /**
     * Value for drill across, when the index is not defined (such
     * as all cases except simple drill across)
     */
	static public final int VALUE_NOT_DEFINED = -1;

	// Fill with the result tuple index if known in case of drill across
    private int resultTupleIndex = VALUE_NOT_DEFINED;
    
	//--------------------------------------------------------------------------------
	
	public int getResultTupleIndex() {
		return resultTupleIndex;
	}
	
	/**
	 * No range check: any int is accepted, including negatives other than VALUE_NOT_DEFINED.
	 */
	public void setResultTupleIndex(int resultTupleIndex) {
		this.resultTupleIndex = resultTupleIndex;
	}

    //--------------------------------------------------------------------------------

    /**
     * Returns a string representation of this object useful for tracing.
     */
    @Override
    public String toString(int indent)
	{
	    final ToStringHelper helper = new ToStringHelper(DrillServiceResponse.class, indent);

	    helper.addAttribute("Result Tuple Index", Integer.valueOf(resultTupleIndex));

	    return helper.getResult();
	}
}
