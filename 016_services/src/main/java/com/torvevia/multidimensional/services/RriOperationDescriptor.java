/*
 * Immutable request for an RRI jump. It names the axis, the position of the tuple on that axis,
 * and the destination to jump to, and toString(indent) writes all three.
 */
package com.torvevia.multidimensional.services;

/**
 * Asks for a report-to-report interface (RRI) jump from a tuple of an axis to a named destination.
 */
public class RriOperationDescriptor implements Loggable
{
    private final AxisType axis;
    private final int tupleIndex;
    private final String rriDestinationName;

    /**
     * tupleIndex is not checked against the axis size or for negative values, and
     * rriDestinationName is stored without any lookup; any resolution happens wherever the
     * descriptor is used.
     */
    public RriOperationDescriptor(final AxisType axis, final int tupleIndex, final String rriDestinationName)
    {
        this.axis = axis;
        this.tupleIndex = tupleIndex;
        this.rriDestinationName = rriDestinationName;
    }

    public AxisType getAxis()
    {
        return axis;
    }

    public int getTupleIndex()
    {
        return tupleIndex;
    }

    public String getRriDestinationName()
    {
        return rriDestinationName;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(RriOperationDescriptor.class, indent);
        helper.addAttribute("axis", axis);
        helper.addAttribute("tupleIndex", Integer.valueOf(tupleIndex));
        helper.addAttribute("rriDestinationName", rriDestinationName);
        return helper.getResult();
    }
}
