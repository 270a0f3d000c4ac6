/*
 * Wraps an internal OdaAxisHierarchy behind the public AxisHierarchy interface. Each instance
 * method calls propagate before delegating. Internal results such as members, the hierarchy,
 * member sets and filters are wrapped in their matching public adaptors. A public member passed in
 * is rebuilt as an internal member from its unique name, and filters are added and removed by
 * name. Equality and hashing follow the wrapped internal object, so separately created adaptors
 * for one axis hierarchy are interchangeable as map keys.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.adaptors.HierarchyAdaptor;
import com.torvevia.multidimensional.data.core.metadata.adaptors.MemberAdaptor;
import com.torvevia.multidimensional.data.core.metadata.proxies.VirtualOdaMember;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;
import com.torvevia.multidimensional.data.query.MemberSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is an adaptor for the interactive AxisHierarchy.
 */
public class AxisHierarchyAdaptor implements AxisHierarchy
{
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    private final OdaAxisHierarchy axisHierarchy;

    private AxisHierarchyAdaptor(OdaAxisHierarchy axisHierarchy)
    {
        this.axisHierarchy = axisHierarchy;
    }

    /**
     * Creates a new wrapper on every call. Callers should compare adaptors with equals, not by
     * identity.
     */
    public static AxisHierarchyAdaptor getInstance(OdaAxisHierarchy axisHierarchy)
    {
        return new AxisHierarchyAdaptor(axisHierarchy);

    }

    /**
     * Wraps each internal axis hierarchy in input order into a new list. An empty input gives an
     * empty list.
     */
    public static List<AxisHierarchy> makeList(List<OdaAxisHierarchy> hierarchies)
    {
        List<AxisHierarchy> list = new ArrayList<AxisHierarchy>(hierarchies.size());
        for (OdaAxisHierarchy hier : hierarchies) {
            list.add(getInstance(hier));
        }
        return list;

    }

    /**
     * The active slice is an internal member, wrapped so callers see the public Member type.
     */
    public Member getActiveSlice()
    {
        threadLocalPropagator.propagate();
        return MemberAdaptor.getInstance(axisHierarchy.getActiveSlice());
    }

    public Hierarchy getHierarchy()
    {
        threadLocalPropagator.propagate();
        return HierarchyAdaptor.getInstance(axisHierarchy.getHierarchy());
    }

    public MemberSet getViewMemberSet()
    {
        threadLocalPropagator.propagate();
        return MemberSetAdaptor.getInstance(axisHierarchy.getViewMemberSet());
    }

    /**
     * Only the unique name of the given member is used. It is combined with this axis hierarchy's
     * own internal hierarchy to build the internal member that becomes the active slice.
     */
    public void setActiveSlice(Member slice)
    {
        threadLocalPropagator.propagate();
        axisHierarchy.setActiveSlice(VirtualOdaMember.getInstance(slice.getUniqueName(), axisHierarchy.getHierarchy()));
    }

    /**
     * Equal when both adaptors wrap internal axis hierarchies that are equal. This matches
     * hashCode, which also delegates.
     */
    public boolean equals(Object obj)
    {
        threadLocalPropagator.propagate();
        return obj instanceof AxisHierarchyAdaptor && axisHierarchy.equals(((AxisHierarchyAdaptor)obj).axisHierarchy);
    }

    public int hashCode()
    {
        threadLocalPropagator.propagate();
        return axisHierarchy.hashCode();
    }

    /**
     * Wrapped the same way as the view member set, so both member sets come back as public
     * MemberSet adaptors.
     */
    public MemberSet getSelectionFilterMemberSet()
    {
        threadLocalPropagator.propagate();
        return MemberSetAdaptor.getInstance(axisHierarchy.getSelectionFilterMemberSet());
    }

    /**
     * Each internal filter is wrapped, keeping the order of the internal list.
     */
    public List<Filter> getFilters()
    {
        threadLocalPropagator.propagate();
        return FilterAdaptor.makeList(axisHierarchy.getFilters());
    }

    public Filter getFilter(String uniqueName)
    {
        threadLocalPropagator.propagate();
        return FilterAdaptor.getInstance(axisHierarchy.getFilter(uniqueName));
    }

    /**
     * The measure name, level, operator and operand array are passed down unchanged, and the
     * filter created internally is returned wrapped.
     */
    public Filter addFilter(String measureUniqueName, Level level, FilterOperator operator, Object... operands)
    {
        threadLocalPropagator.propagate();
        return FilterAdaptor.getInstance(axisHierarchy.addFilter(measureUniqueName, level, operator, operands));
    }

    /**
     * Filters are identified by unique name, the same key getFilter uses.
     */
    public void removeFilter(String filterUniqueName)
    {
        threadLocalPropagator.propagate();
        axisHierarchy.removeFilter(filterUniqueName);
    }

    /**
     * The logical operator is a public enum type, so it passes through unchanged in both
     * directions.
     */
    public LogicalOperator getOperator()
    {
        threadLocalPropagator.propagate();
        return axisHierarchy.getOperator();
    }

    public void setOperator(LogicalOperator operator)
    {
        threadLocalPropagator.propagate();
        axisHierarchy.setOperator(operator);
    }

    public String toString()
    {
        threadLocalPropagator.propagate();
        return axisHierarchy.toString();
    }
}
