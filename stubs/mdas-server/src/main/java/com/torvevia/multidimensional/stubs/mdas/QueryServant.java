/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): a
 * query. Layout, filter, sort, subtotal, null-suppression and drill operations change its
 * QueryState; getRepresentation gives the XML of the current grid, toXml the state that loadQuery
 * and restoreState read back. Conditions are kept as given (they filter nothing here); exceptions
 * (highlighting), RRI, subsets and custom groups are not served.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.torvevia.multidimensional.services.HierarchyConflictException;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.QueryDrillOperator;
import com.torvevia.multidimensional.services.QueryDrillType;
import com.torvevia.multidimensional.stubs.mdas.DemoCube.Member;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.AxisType;
import com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor;
import com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor;
import com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.DrillServiceResponse;
import com.torvevia.multidimensional.services.transport.corba.DrillServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.ExceptionDescriptor;
import com.torvevia.multidimensional.services.transport.corba.Hierarchy;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MemberDescriptor;
import com.torvevia.multidimensional.services.transport.corba.MemberDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser;
import com.torvevia.multidimensional.services.transport.corba.PreviousOrNextTupleIndexDescriptor;
import com.torvevia.multidimensional.services.transport.corba.Query;
import com.torvevia.multidimensional.services.transport.corba.QueryDrillModeEnum;
import com.torvevia.multidimensional.services.transport.corba.QueryHelper;
import com.torvevia.multidimensional.services.transport.corba.QueryPOA;
import com.torvevia.multidimensional.services.transport.corba.QuerySubsetDescriptor;
import com.torvevia.multidimensional.services.transport.corba.RriDestination;
import com.torvevia.multidimensional.services.transport.corba.RriOperationDescriptor;
import com.torvevia.multidimensional.services.transport.corba.RriResult;
import com.torvevia.multidimensional.services.transport.corba.SelectSubTotalOperation;
import com.torvevia.multidimensional.services.transport.corba.SelectSubTotalPosition;
import com.torvevia.multidimensional.services.transport.corba.SelectSubTotalType;
import com.torvevia.multidimensional.services.transport.corba.ServiceResponse;
import com.torvevia.multidimensional.services.transport.corba.SortByMemberCaption_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByMemberName_impl;
import com.torvevia.multidimensional.services.transport.corba.SortByValue_impl;
import com.torvevia.multidimensional.services.transport.corba.SortDescriptor;
import com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.transport.corba.ViewSpec;

final class QueryServant extends QueryPOA
{
    private static final String[] OPERATIONS = {"SUM", "AVG", "MAX", "MIN", "CNT"};

    final CubeServant cube;
    final QueryState state;
    final Query reference;
    private final List<HierarchyServant> hierarchies = new ArrayList<HierarchyServant>();
    private final Map<String, ConditionDescriptor> conditions = new LinkedHashMap<String, ConditionDescriptor>();
    private final Map<String, Boolean> parentPositions = new LinkedHashMap<String, Boolean>();
    private final Map<String, Boolean> totalPositions = new LinkedHashMap<String, Boolean>();
    private final Map<String, Boolean> compacted = new LinkedHashMap<String, Boolean>();

    QueryServant(final CubeServant cube, final QueryState state)
    {
        this.cube = cube;
        this.state = state;
        reference = QueryHelper.narrow(cube.session.server.activate(this));
    }

    static String axis(final AxisType axis)
    {
        return QueryState.AXES[axis.value()];
    }

    private MdasTransportException conflict(final IllegalArgumentException e)
    {
        return Faults.service(new HierarchyConflictException(e.getMessage()));
    }

    public boolean repaired() throws MdasTransportRuntimeException
    {
        return false;
    }

    public synchronized void swapAxes(final AxisType axis1, final AxisType axis2) throws MdasTransportRuntimeException
    {
        state.swapAxes(axis(axis1), axis(axis2));
    }

    public synchronized void swapHierarchies(final String hierarchy1, final String hierarchy2) throws MdasTransportException, MdasTransportRuntimeException
    {
        try
        {
            state.swapHierarchies(hierarchy1, hierarchy2);
        }
        catch (final IllegalArgumentException e)
        {
            throw conflict(e);
        }
    }

    public synchronized void removeHierarchy(final String hierarchyUniqueName) throws MdasTransportException, MdasTransportRuntimeException
    {
        if (state.axisOf(hierarchyUniqueName) == null)
        {
            throw conflict(new IllegalArgumentException("Hierarchy is on no axis: " + hierarchyUniqueName));
        }
        state.remove(hierarchyUniqueName);
    }

    public synchronized void moveHierarchy(final String hierarchyUniqueName, final AxisType axis, final int index)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        try
        {
            state.move(hierarchyUniqueName, axis(axis), index);
        }
        catch (final IllegalArgumentException e)
        {
            throw conflict(e);
        }
    }

    public void moveHierarchyValidRepresentation(final String hierarchyUniqueName, final AxisType axis, final int index)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        moveHierarchy(hierarchyUniqueName, axis, index);
    }

    /** Each dimension of the cube has one hierarchy of the same unique name. */
    public void moveDimension(final String dimensionUniqueName, final AxisType axis, final int index) throws MdasTransportException, MdasTransportRuntimeException
    {
        moveHierarchy(dimensionUniqueName, axis, index);
    }

    public void swapDimensions(final String dimension1, final String dimension2) throws MdasTransportException, MdasTransportRuntimeException
    {
        swapHierarchies(dimension1, dimension2);
    }

    public synchronized String toXml() throws MdasTransportRuntimeException
    {
        return state.toXml();
    }

    public String toXMLForSaving(final boolean forMebi) throws MdasTransportRuntimeException
    {
        return toXml();
    }

    public String getBICSQueryXmlCompressedEncoded(final boolean forSaving) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("BICS query XML");
    }

    public Query subset(final QuerySubsetDescriptor subsetRequest) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Query subsets");
    }

    public void close() throws MdasTransportRuntimeException
    {
        for (final HierarchyServant h : new ArrayList<HierarchyServant>(hierarchies))
        {
            h.close();
        }
        cube.queries.remove(this);
        cube.session.server.deactivate(this);
    }

    void closed(final HierarchyServant hierarchy)
    {
        synchronized (hierarchies)
        {
            hierarchies.remove(hierarchy);
        }
    }

    public String getName()
    {
        return state.name;
    }

    public String getUniqueIdentifier()
    {
        return state.uniqueIdentifier;
    }

    public int getPreviousOrNextTupleIndex(final PreviousOrNextTupleIndexDescriptor descriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("getPreviousOrNextTupleIndex");
    }

    /** A filter restricts the cells to its members (several members of one hierarchy: their union). */
    public synchronized String addFilter(final MemberDescriptor[] filterMembers, final String filterString)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        final QueryState.Filter filter = new QueryState.Filter();
        for (final MemberDescriptor d : filterMembers)
        {
            filter.members.add(((MemberDescriptor_impl) d).getMemberDescriptor().getUniqueName());
        }
        checkFilter(filter.members, filterString);
        filter.expression = filterString;
        final String name = state.nextName("Filter");
        state.filters.put(name, filter);
        return name;
    }

    private void checkFilter(final List<String> members, final String source) throws MdasTransportException
    {
        for (final String m : members)
        {
            if (state.cube.member(m) == null)
            {
                throw Faults.service(new InvalidExpressionException("Unknown member " + m + " in filter " + source));
            }
        }
    }

    public synchronized void removeFilter(final String filterName) throws MdasTransportRuntimeException
    {
        state.filters.remove(filterName);
    }

    /** The new source lists the filter's members, comma-separated. */
    public synchronized void modifyFilter(final String filterName, final String filterString) throws MdasTransportException, MdasTransportRuntimeException
    {
        final QueryState.Filter filter = state.filters.get(filterName);
        if (filter == null)
        {
            throw Faults.service(new InvalidExpressionException("No filter " + filterName));
        }
        final List<String> members = new ArrayList<String>();
        for (final String m : filterString.split(","))
        {
            members.add(m.trim());
        }
        checkFilter(members, filterString);
        filter.members.clear();
        filter.members.addAll(members);
        filter.expression = filterString;
    }

    public synchronized void setFilterNullTuples(final AxisType axisType, final boolean filterNullTuples) throws MdasTransportRuntimeException
    {
        if (filterNullTuples)
        {
            state.suppressed.add(axis(axisType));
        }
        else
        {
            state.suppressed.remove(axis(axisType));
        }
    }

    public synchronized boolean getFilterNullTuples(final AxisType axisType) throws MdasTransportRuntimeException
    {
        return state.suppressed.contains(axis(axisType));
    }

    public synchronized ConditionDescriptor getCondition(final String conditionName) throws MdasTransportRuntimeException
    {
        final ConditionDescriptor condition = conditions.get(conditionName);
        if (condition == null)
        {
            throw Faults.runtime("No condition " + conditionName);
        }
        return condition;
    }

    public synchronized void setCondition(final ConditionDescriptor condition) throws MdasTransportRuntimeException
    {
        conditions.put(((ConditionDescriptor_impl) condition).getConditionDescriptor().getHierarchyUniqueName(), condition);
    }

    public synchronized void resetCondition(final String conditionName) throws MdasTransportRuntimeException
    {
        conditions.remove(conditionName);
    }

    /** Sorts by member caption or name (the members of a hierarchy), or by value (the tuples of an axis). */
    public synchronized String addSortByDescriptor(final SortDescriptor sortDescriptor) throws MdasTransportRuntimeException
    {
        final QueryState.Sort sort = new QueryState.Sort();
        if (sortDescriptor instanceof SortByMemberCaption_impl || sortDescriptor instanceof SortByMemberName_impl)
        {
            final com.torvevia.multidimensional.services.SortByMember byMember = sortDescriptor instanceof SortByMemberCaption_impl
                    ? ((SortByMemberCaption_impl) sortDescriptor).getSortByMemberCaption()
                    : ((SortByMemberName_impl) sortDescriptor).getSortByMemberName();
            sort.kind = sortDescriptor instanceof SortByMemberCaption_impl ? "caption" : "name";
            sort.target = byMember.getHierarchyUniqueName();
            sort.ascending = byMember.isAscending();
            state.hierarchy(sort.target);
        }
        else if (sortDescriptor instanceof SortByValue_impl)
        {
            final com.torvevia.multidimensional.services.SortByValue byValue = ((SortByValue_impl) sortDescriptor).getSortByValue();
            sort.kind = "value";
            sort.target = byValue.getAxisType() == com.torvevia.multidimensional.services.AxisType.AXIS_COLUMN ? QueryState.COLUMN : QueryState.ROW;
            sort.ascending = byValue.isAscending();
            for (final com.torvevia.multidimensional.services.MemberDescriptor m : byValue.getTuple())
            {
                sort.tuple.add(m.getUniqueName());
            }
        }
        else
        {
            throw Faults.unsupported("Sort " + sortDescriptor.getClass().getSimpleName());
        }
        final String name = state.nextName("Sort");
        state.sorts.put(name, sort);
        return name;
    }

    public synchronized void removeSort(final String sortUniqueName) throws MdasTransportRuntimeException
    {
        state.sorts.remove(sortUniqueName);
    }

    /** A subtotal line over the axis' tuples, at its start or end; SUM, AVG, MAX, MIN and CNT are served. */
    public synchronized String addAxisSubTotal(final AxisType axisType, final String caption, final SelectSubTotalPosition position,
            final SelectSubTotalType type, final SelectSubTotalOperation operation) throws MdasTransportRuntimeException
    {
        if (operation.value() >= OPERATIONS.length)
        {
            throw Faults.unsupported("Subtotal operation " + operation.value());
        }
        final QueryState.SubTotal subtotal = new QueryState.SubTotal();
        subtotal.axis = axis(axisType);
        subtotal.caption = caption;
        subtotal.atStart = position == SelectSubTotalPosition.AXIS_START || position == SelectSubTotalPosition.DIMENSION_START;
        subtotal.operation = OPERATIONS[operation.value()];
        final String name = state.nextName("SubTotal");
        state.subtotals.put(name, subtotal);
        return name;
    }

    public synchronized void removeAxisSubTotal(final String subTotalUniqueName) throws MdasTransportRuntimeException
    {
        state.subtotals.remove(subTotalUniqueName);
    }

    public String addException(final ExceptionDescriptor descriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Exceptions");
    }

    public void modifyException(final String uniqueIdentifier, final ExceptionDescriptor descriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Exceptions");
    }

    public ExceptionDescriptor getExceptionExtraFeatureInfo(final String uniqueIdentifier, final ExceptionDescriptor descriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Exceptions");
    }

    public void removeException(final String uniqueIdentifier) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Exceptions");
    }

    public void setExceptionEnabled(final String uniqueIdentifier, final boolean active) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Exceptions");
    }

    public ExceptionDescriptor[] getQueryDesignedExceptions() throws MdasTransportRuntimeException
    {
        return new ExceptionDescriptor[0];
    }

    /** Every view spec gets the XML of the current grid. */
    public synchronized ServiceResponse getRepresentation(final ViewSpec viewSpec) throws MdasTransportRuntimeException
    {
        return Xml.response(state.representation());
    }

    public Hierarchy getHierarchy(final String hierarchyUniqueName) throws MdasTransportRuntimeException
    {
        if (state.cube.hierarchy(hierarchyUniqueName) == null)
        {
            throw Faults.runtime("Unknown hierarchy: " + hierarchyUniqueName);
        }
        final HierarchyServant h = new HierarchyServant(this, hierarchyUniqueName);
        synchronized (hierarchies)
        {
            hierarchies.add(h);
        }
        return h.reference;
    }

    public Hierarchy getMeasureHierarchy() throws MdasTransportRuntimeException
    {
        return getHierarchy(DemoCube.MEASURES);
    }

    /** The client sends the state document it saved (toXml) as the state to go back to. */
    public synchronized void restoreState(final String queryState) throws MdasTransportRuntimeException
    {
        try
        {
            state.load(queryState);
        }
        catch (final IllegalArgumentException e)
        {
            throw Faults.runtime(e.getMessage());
        }
    }

    public synchronized void setParentPosition(final AxisType axis, final boolean parentPosition) throws MdasTransportRuntimeException
    {
        parentPositions.put(axis(axis), Boolean.valueOf(parentPosition));
    }

    public synchronized boolean getParentPosition(final AxisType axis) throws MdasTransportRuntimeException
    {
        return Boolean.TRUE.equals(parentPositions.get(axis(axis)));
    }

    public synchronized void setTotalPosition(final AxisType axis, final boolean totalPosition) throws MdasTransportRuntimeException
    {
        totalPositions.put(axis(axis), Boolean.valueOf(totalPosition));
    }

    public synchronized boolean isTotalBeforeChildren(final AxisType axis) throws MdasTransportRuntimeException
    {
        return Boolean.TRUE.equals(totalPositions.get(axis(axis)));
    }

    public StructureInfoDescriptor getStructureInfo() throws MdasTransportRuntimeException
    {
        return cube.getStructureInfo();
    }

    /**
     * Drills the member of the hierarchy in the tuple at the index of the axis: down expands it
     * (focus: it alone stays selected, expanded), up collapses it (or its parent when it is not
     * expanded).
     */
    public synchronized DrillServiceResponse drillMember(final DrillOperationDescriptor descriptor) throws MdasTransportException, MdasTransportRuntimeException
    {
        final com.torvevia.multidimensional.services.DrillOperationDescriptor drill = ((DrillOperationDescriptor_impl) descriptor).unmarshal();
        final String axis = QueryState.AXES[drill.getDrillAxis().getValue()];
        final QueryState.Grid grid = state.grid();
        final List<QueryState.Tuple> tuples = QueryState.COLUMN.equals(axis) ? grid.columns : grid.rows;
        if (drill.getDrillTupleIndex() < 0 || drill.getDrillTupleIndex() >= tuples.size())
        {
            throw Faults.runtime("No tuple " + drill.getDrillTupleIndex() + " on the " + axis + " axis");
        }
        Member member = null;
        for (final Member m : tuples.get(drill.getDrillTupleIndex()).members)
        {
            member = m.hierarchy.equals(drill.getDrillHierarchyUniqueName()) ? m : member;
        }
        if (member == null)
        {
            throw Faults.invalidMember(drill.getDrillHierarchyUniqueName(), "(tuple " + drill.getDrillTupleIndex() + ")");
        }
        if (drill.getDrillOperator() == QueryDrillOperator.DRILL_DOWN)
        {
            if (drill.getDrillType() == QueryDrillType.FOCUS_DRILL)
            {
                state.selections.put(member.hierarchy, QueryState.list(member.uniqueName));
            }
            state.expanded.add(member.uniqueName);
        }
        else if (!state.expanded.remove(member.uniqueName) && member.parent != null)
        {
            state.expanded.remove(member.parent.uniqueName);
        }
        final com.torvevia.multidimensional.services.DrillServiceResponse response = new com.torvevia.multidimensional.services.DrillServiceResponse();
        response.setResultTupleIndex(drill.isReturnResultTupleIndex() ? drill.getDrillTupleIndex()
                : com.torvevia.multidimensional.services.DrillServiceResponse.VALUE_NOT_DEFINED);
        return new DrillServiceResponse_impl(response);
    }

    public void setDrillMode(final QueryDrillModeEnum drillMode) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Drill modes");
    }

    public QueryDrillModeEnum getDrillMode() throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Drill modes");
    }

    public synchronized void setAxisCompacted(final AxisType axisType, final boolean isCompacted) throws MdasTransportRuntimeException
    {
        compacted.put(axis(axisType), Boolean.valueOf(isCompacted));
    }

    public synchronized boolean isAxisCompacted(final AxisType axisType) throws MdasTransportRuntimeException
    {
        return Boolean.TRUE.equals(compacted.get(axis(axisType)));
    }

    public RriDestination[] getRriDestinations() throws MdasTransportRuntimeException
    {
        return new RriDestination[0];
    }

    public RriResult processRri(final RriOperationDescriptor rriOperationDescriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("RRI");
    }

    public synchronized ConditionDescriptor[] getServerConditions() throws MdasTransportRuntimeException
    {
        return conditions.values().toArray(new ConditionDescriptor[0]);
    }

    public void changeServerConditionActive(final String conditionName, final boolean active) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Server conditions");
    }

    public void materializeTransientHierarchy(final String transientHierarchyName, final String newHierarchyName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public void removeCustomGroup(final String originalHierarchyName, final String customMemberSetRepresentative,
            final boolean removeFromAllOccurences) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public MemberSetBrowser getMemberSetBrowserForCustomGroup(final String originalHierarchyName,
            final String customMemberSetRepresentative) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }
}
