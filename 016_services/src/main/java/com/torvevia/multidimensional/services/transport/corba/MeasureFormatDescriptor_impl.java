package com.torvevia.multidimensional.services.transport.corba;

/**
 * Transport-side MeasureFormatDescriptor; the measure member is nested as a MemberDescriptor_impl.
 */
public class MeasureFormatDescriptor_impl extends MeasureFormatDescriptor
{
	/**
	 * Zero-argument constructor for unmarshalling.
	 */
	public MeasureFormatDescriptor_impl()
	{
		// Defaults keep fields non-null until unmarshalling fills them. measureMemberDescriptor
		// stays null here, so getMeasureFormatDescriptor fails until it is set.
		formatPattern = "";
		isNegativeEmphasized = false;
		multiplier = 0;
		measureMemberDescriptor = null;
	}

	/**
	 * Constructor.
	 * 
	 * @param measureFormatDescriptor The MeasureFormatDescriptor to be marshalled.
	 */
	public MeasureFormatDescriptor_impl(final com.torvevia.multidimensional.services.MeasureFormatDescriptor measureFormatDescriptor)
	{
		formatPattern = measureFormatDescriptor.getFormatPattern();
		isNegativeEmphasized = measureFormatDescriptor.isNegativeEmphasized();
		multiplier = measureFormatDescriptor.getMultiplier();
		// The MemberDescriptor_impl constructor throws if the measure member descriptor is null.
		measureMemberDescriptor = new MemberDescriptor_impl(measureFormatDescriptor.getMeasureMemberDescriptor());
	}

	/**
	 * Get the MDAS-flavor of the MeasureFormatDescriptor whose state is represented by this instance.
	 * 
	 * @return A MDAS-flavor of the MeasureFormatDescriptor whose state is represented by this instance.
	 */
	public com.torvevia.multidimensional.services.MeasureFormatDescriptor getMeasureFormatDescriptor()
	{
	    // The cast requires the nested descriptor to be a MemberDescriptor_impl; any other
	    // MemberDescriptor type throws ClassCastException.
	    return new com.torvevia.multidimensional.services.MeasureFormatDescriptor(
	            ((MemberDescriptor_impl)measureMemberDescriptor).getMemberDescriptor(), formatPattern, 
	            isNegativeEmphasized, multiplier);
	}

	public String toString()
	{
		return getMeasureFormatDescriptor().toString(0);
	}
}
