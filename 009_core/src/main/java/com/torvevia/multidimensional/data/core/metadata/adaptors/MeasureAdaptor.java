/*
 * Adapts an OdaMeasure to the API Measure interface by extending MemberAdaptor. Member behaviour
 * comes from the superclass, while measure-specific calls go to a typed reference kept here. Each
 * method declared here runs the ApiThreadLocalPropagator first. The aggregator and data type pass
 * through, and the measure group is wrapped when present.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasure;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;
import com.torvevia.multidimensional.data.metadata.Aggregator;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.MeasureGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an {@link com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasure}
 * in a {@link com.torvevia.multidimensional.data.metadata.Measure} object.
 *
 */
public class MeasureAdaptor extends MemberAdaptor implements Measure
{
    // <span> Members
    private final OdaMeasure                measure;
    /**
     * This class's own propagator handle, used by every method declared below.
     */
    private final ApiThreadLocalPropagator  threadLocalPropagator    = ApiThreadLocalPropagator.getInstance();
    // </span> Members

    
    // <span> Ctor
    private MeasureAdaptor(
            OdaMeasure                  measure)
    {
        // The same object goes to MemberAdaptor for member calls. Keeping it here as an OdaMeasure
        // as well lets the measure methods call it without a cast.
        super(measure);
        this.measure = measure;
    }
    // </span> Ctor
    
    
    // <span> Instance getters
    public static List<Measure> makeList(
            List<OdaMeasure>            odaMeasures)
    {
        // One wrapper per measure, in input order; an empty list gives an empty result, and a null
        // list throws NullPointerException at size().
        List<Measure> measures = new ArrayList<Measure>(odaMeasures.size());
        for (OdaMeasure curMeasure : odaMeasures)
        {
            measures.add(getInstance(curMeasure));
        }
        return measures;
    }
    
    public static MeasureAdaptor getInstance(
            OdaMeasure                  measure)
    {
        return new MeasureAdaptor(measure);
    }
    // </span> Instance getters


    // <span> Measure getters
    public Aggregator getAggregator()
    {
        threadLocalPropagator.propagate();
        return measure.getAggregator();
    }

    public DataType getDataType()
    {
        threadLocalPropagator.propagate();
        return measure.getDataType();
    }

    public MeasureGroup getMeasureGroup()
    {
        threadLocalPropagator.propagate();
        OdaMeasureGroup measureGroup = measure.getMeasureGroup();
        // A measure with no group gives null rather than a MeasureGroupAdaptor around null.
        if (measureGroup == null)
            return null;
        else
            return MeasureGroupAdaptor.getInstance(measureGroup);
    }
    
    @Override
    public boolean equals(
            Object                      obj)
    {
        threadLocalPropagator.propagate();
        // Equal only to another MeasureAdaptor over an equal measure; this override replaces
        // whatever equality MemberAdaptor defines.
        return obj instanceof MeasureAdaptor && 
            measure.equals(((MeasureAdaptor)obj).measure);
    }
    
    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        // Hashes the wrapped measure, keeping it consistent with the equals above.
        return measure.hashCode();
    }
    
    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return measure.toString();
    }
    // </span> Measure getters
}
