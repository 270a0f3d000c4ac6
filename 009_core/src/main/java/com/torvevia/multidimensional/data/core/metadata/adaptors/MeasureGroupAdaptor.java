/*
 * Exposes an OdaMeasureGroup through the API MeasureGroup interface, running the shared
 * ApiThreadLocalPropagator before forwarding each call. Measures and measure group dimensions come
 * back as lists built by MeasureAdaptor.makeList and MeasureGroupDimensionAdaptor.makeList, while
 * the name and properties pass through. Equality and hashing follow the wrapped group.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.MeasureGroup;
import com.torvevia.multidimensional.data.metadata.MeasureGroupDimension;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an {@link com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup}
 * in a {@link com.torvevia.multidimensional.data.metadata.MeasureGroup} object.
 *
 */
public class MeasureGroupAdaptor implements MeasureGroup
{
    // <span> Members
    private final ApiThreadLocalPropagator      threadLocalPropagator       = ApiThreadLocalPropagator.getInstance();
    /**
     * The wrapped measure group; it is final and is the single target of delegation.
     */
    private final OdaMeasureGroup               measureGroup;
    // </span> Members

    
    // <span> Ctor
    private MeasureGroupAdaptor(
            OdaMeasureGroup             measureGroup)
    {
        this.measureGroup = measureGroup;
    }
    // </span> Ctor

    
    // <span> Instance getters
    public static MeasureGroupAdaptor getInstance(
            OdaMeasureGroup             measureGroup)
    {
        // Creates a new wrapper on each call, with no caching and no null check.
        return new MeasureGroupAdaptor(measureGroup);
    }
    
    public static List<MeasureGroup> makeList(
            List<OdaMeasureGroup>       odaMeasureGroups)
    {
        // Presized and filled in input order. A null input list throws NullPointerException at
        // size(), and duplicates give distinct but equal wrappers.
        List<MeasureGroup> measureGroups = new ArrayList<MeasureGroup>(odaMeasureGroups.size());
        for (OdaMeasureGroup curMeasureGroup : odaMeasureGroups)
        {
            measureGroups.add(getInstance(curMeasureGroup));
        }
        return measureGroups;
    }
    // </span> Instance getters

    
    // <span> MeasureGroup getters
    public List<MeasureGroupDimension> getMeasureGroupDimensions()
    {
        threadLocalPropagator.propagate();
        // Each call rebuilds the list with fresh wrappers, so repeated calls return distinct lists
        // whose elements compare equal.
        return MeasureGroupDimensionAdaptor.makeList(measureGroup.getMeasureGroupDimensions());
    }
    
    public List<Measure> getMeasures()
    {
        threadLocalPropagator.propagate();
        // Measures are wrapped as MeasureAdaptor, so each one also acts as a member through
        // MemberAdaptor.
        return MeasureAdaptor.makeList(measureGroup.getMeasures());
    }

    public String getName()
    {
        threadLocalPropagator.propagate();
        return measureGroup.getName();
    }

    public List<Property> getProperties()
    {
        threadLocalPropagator.propagate();
        return measureGroup.getProperties();
    }

    public Property getProperty(
            String                      propertyName)
    {
        threadLocalPropagator.propagate();
        return measureGroup.getProperty(propertyName);
    }

    @Override
    public boolean equals(
            Object                      obj)
    {
        threadLocalPropagator.propagate();
        // Equal only to another MeasureGroupAdaptor over an equal group; false for null.
        return obj instanceof MeasureGroupAdaptor && 
            measureGroup.equals(((MeasureGroupAdaptor)obj).measureGroup);
    }
    
    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        // Delegates to the wrapped group so that equal wrappers share a hash.
        return measureGroup.hashCode();
    }
    
    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return measureGroup.toString();
    }
    // </span> MeasureGroup getters
}
