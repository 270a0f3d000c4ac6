/*
 * Exposes an OdaMeasureGroupDimension through the API MeasureGroupDimension interface, running the
 * shared ApiThreadLocalPropagator before forwarding each call. Every value it returns (the measure
 * group name, the unique name and properties) passes straight through without wrapping. Instances
 * come from getInstance or, for lists, from makeList, and compare by the wrapped object.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroupDimension;
import com.torvevia.multidimensional.data.metadata.MeasureGroupDimension;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptor for {@link com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroupDimension}.
 *
 */
public class MeasureGroupDimensionAdaptor implements MeasureGroupDimension
{
    // <span> Members
    private final ApiThreadLocalPropagator      threadLocalPropagator       = ApiThreadLocalPropagator.getInstance();
    /**
     * The wrapped object; it is final, set once, and is the only state besides the propagator.
     */
    private final OdaMeasureGroupDimension      measureGroupDimension;
    // </span> Members

    
    // <span> Ctor
    private MeasureGroupDimensionAdaptor(
            OdaMeasureGroupDimension    measureGroupDimension)
    {
        this.measureGroupDimension = measureGroupDimension;
    }
    // </span> Ctor

    
    // <span> Instance getters
    public static MeasureGroupDimensionAdaptor getInstance(
            OdaMeasureGroupDimension    measureGroupDimension)
    {
        // Creates a new wrapper on each call, so duplicates in makeList input give distinct but
        // equal wrappers.
        return new MeasureGroupDimensionAdaptor(measureGroupDimension);
    }
    
    public static List<MeasureGroupDimension> makeList(
            List<OdaMeasureGroupDimension> odaMeasureGroupDims)
    {
        // A presized list filled in input order with one wrapper per element. Empty input gives
        // empty output, and a null list throws NullPointerException at size().
        List<MeasureGroupDimension> apiMeasureGroupDims = new ArrayList<MeasureGroupDimension>(odaMeasureGroupDims.size());
        for (OdaMeasureGroupDimension measureGroupDim : odaMeasureGroupDims)
        {
            apiMeasureGroupDims.add(getInstance(measureGroupDim));
        }
        return apiMeasureGroupDims;
    }
    // </span> Instance getters

    
    // <span> MeasureGroupDimension getters
    public String getMeasureGroupName()
    {
        threadLocalPropagator.propagate();
        // Returns the name as the wrapped object gives it; no measure group object is looked up or
        // wrapped.
        return measureGroupDimension.getMeasureGroupName();
    }

    public List<Property> getProperties()
    {
        threadLocalPropagator.propagate();
        return measureGroupDimension.getProperties();
    }

    public Property getProperty(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        return measureGroupDimension.getProperty(uniqueName);
    }

    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return measureGroupDimension.getUniqueName();
    }

    @Override
    public boolean equals(
            Object                      obj)
    {
        threadLocalPropagator.propagate();
        // Equal only to another MeasureGroupDimensionAdaptor over an equal wrapped object; null
        // gives false.
        return obj instanceof MeasureGroupDimensionAdaptor && 
            measureGroupDimension.equals(((MeasureGroupDimensionAdaptor)obj).measureGroupDimension);
    }
    
    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        // Delegates to the wrapped object so that equal wrappers share a hash.
        return measureGroupDimension.hashCode();
    }
    
    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return measureGroupDimension.toString();
    }
    // </span> MeasureGroupDimension getters
}
