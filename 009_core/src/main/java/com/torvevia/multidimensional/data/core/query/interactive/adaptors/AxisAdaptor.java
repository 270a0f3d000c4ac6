/*
 * Wraps an internal OdaAxis behind the public Axis interface. Most methods call propagate on the
 * shared thread-local propagator and then delegate to the wrapped axis. Returned axis hierarchies,
 * filter groups and the data sort come back wrapped in their own adaptors. Public objects passed
 * in are turned back into internal references by unique name before delegation. Adaptors are thin,
 * freshly created wrappers, so equality and hashing follow the wrapped axis, not the adaptor
 * instance.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.DataSort;
import com.torvevia.multidimensional.data.query.FilterGroup;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is an adaptor for the interactive Axis.
 */
public class AxisAdaptor implements Axis
{
    /**
     * Fetched when the adaptor is built and invoked at the start of the delegating methods, before
     * the wrapped axis is touched.
     */
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    private final OdaAxis axis;

    /**
     * Instances are created only through getInstance or makeList.
     */
    private AxisAdaptor(OdaAxis axis)
    {
        this.axis = axis;
    }

    public static AxisAdaptor getInstance(OdaAxis axis)
    {
        return new AxisAdaptor(axis);
    }

    /**
     * Wraps each internal axis in order into a new list presized to the input. An empty input
     * gives an empty list, and a null input throws NullPointerException at size().
     */
    public static List<Axis> makeList(List<OdaAxis> axes)
    {
        List<Axis> list = new ArrayList<Axis>(axes.size());
        for (OdaAxis axis : axes) {
            list.add(getInstance(axis));
        }
        return list;

    }

    /**
     * Gives callers the wrapped internal axis directly, with no propagation and no wrapping.
     */
    public OdaAxis getOdaAxis()
    {
        return axis;
    }

    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return axis.getUniqueName();
    }


    public String getName()
    {
        threadLocalPropagator.propagate();
        return axis.getName();
    }


    public void setName(String name)
    {
        threadLocalPropagator.propagate();
        axis.setName(name);
    }

    public AxisType getAxisType()
    {
        threadLocalPropagator.propagate();
        return axis.getAxisType();
    }

    public boolean isNullFiltered()
    {
        threadLocalPropagator.propagate();
        return axis.isNullFiltered();
    }

    public void setNullFiltered(boolean filter)
    {
        threadLocalPropagator.propagate();
        axis.setNullFiltered(filter);
    }



    /**
     * Only the public hierarchy's unique name and the index are passed down. The internal axis
     * hierarchy that comes back is wrapped before it is returned.
     */
    public AxisHierarchy addAxisHierarchy(Hierarchy hierarchy, int index) throws CubeViewStateException
    {
        threadLocalPropagator.propagate();
        return AxisHierarchyAdaptor.getInstance(axis.addAxisHierarchy(hierarchy.getUniqueName(), index));
    }

    public List<AxisHierarchy> getAxisHierarchies()
    {
        threadLocalPropagator.propagate();
        return AxisHierarchyAdaptor.makeList(axis.getAxisHierarchies());
    }

    public AxisHierarchy getAxisHierarchy(String uniqueName)
    {
        threadLocalPropagator.propagate();
        return AxisHierarchyAdaptor.getInstance(axis.getAxisHierarchy(uniqueName));
    }


    /**
     * The internal remove takes an internal axis hierarchy, so the public object is mapped back
     * through its hierarchy's unique name on this axis before removal.
     */
    public void removeAxisHierarchy(AxisHierarchy h)
    {
        threadLocalPropagator.propagate();
        OdaAxisHierarchy odaAxisHier = axis.getAxisHierarchy(h.getHierarchy().getUniqueName());
        axis.removeAxisHierarchy(odaAxisHier);
    }

    /**
     * Subtotals already use the public SubTotal type, so they pass through unwrapped here and in
     * the two methods below.
     */
    public SubTotal addAxisSubTotal(SubTotalPosition position, SubTotalType type, SubTotalOperation operation)
    {
        threadLocalPropagator.propagate();
        return axis.addAxisSubTotal(position, type, operation);
    }

    public List<SubTotal> getAxisSubTotals()
    {
        threadLocalPropagator.propagate();
        return axis.getAxisSubTotals();
    }

    public void removeAxisSubTotal(SubTotal subTotal)
    {
        threadLocalPropagator.propagate();
        axis.removeAxisSubTotal(subTotal);
    }

    public FilterGroup addFilterGroup()
    {
        threadLocalPropagator.propagate();
        return FilterGroupAdaptor.getInstance(axis.addFilterGroup());
    }

    public List<FilterGroup> getFilterGroups()
    {
        threadLocalPropagator.propagate();
        return FilterGroupAdaptor.makeList(axis.getFilterGroups());
    }

    /**
     * Filter groups are removed by unique name, so any public FilterGroup with a matching name
     * identifies the internal group.
     */
    public void removeFilterGroup(FilterGroup filterGroup)
    {
        threadLocalPropagator.propagate();
        axis.removeFilterGroup(filterGroup.getUniqueName());
    }

    public void clearFilterGroups()
    {
        threadLocalPropagator.propagate();
        axis.clearFilterGroups();
    }

    /**
     * Two separate adaptors around the same internal axis compare equal, and hashCode agrees
     * because it also delegates to the wrapped axis.
     */
    public boolean equals(Object obj)
    {
        return obj instanceof AxisAdaptor && axis.equals(((AxisAdaptor)obj).axis);
    }

    public int hashCode()
    {
        threadLocalPropagator.propagate();
        return axis.hashCode();
    }

    /**
     * Hands the axis's cube to the sort adaptor, which needs it to re-parse tuple expressions set
     * as the data context.
     */
    public DataSort getDataSort()
    {
        threadLocalPropagator.propagate();
        return DataSortAdaptor.getInstance(axis.getDataSort(), axis.getCube());
    }

    public String toString()
    {
        threadLocalPropagator.propagate();
        return axis.toString();
    }
}
