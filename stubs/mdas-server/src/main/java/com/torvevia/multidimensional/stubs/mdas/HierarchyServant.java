/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): a
 * hierarchy of a query. Member operations change the query's selection and drilled members for
 * this hierarchy; a member-set browser's or metadata browser's selection (found by the browser id)
 * is added to or replaces the selection. Calculations, aggregation and attributes are not served.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.stubs.mdas.DemoCube.Member;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.AggregationDescriptor;
import com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult;
import com.torvevia.multidimensional.services.transport.corba.ApplyMetadataResult_impl;
import com.torvevia.multidimensional.services.transport.corba.AxisType;
import com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.BrowseMembersDescriptor;
import com.torvevia.multidimensional.services.transport.corba.CalculationDescriptor;
import com.torvevia.multidimensional.services.transport.corba.CalculationOperatorDescriptor;
import com.torvevia.multidimensional.services.transport.corba.DynamicCalculationDescriptor;
import com.torvevia.multidimensional.services.transport.corba.Hierarchy;
import com.torvevia.multidimensional.services.transport.corba.HierarchyAttribute;
import com.torvevia.multidimensional.services.transport.corba.HierarchyHelper;
import com.torvevia.multidimensional.services.transport.corba.HierarchyPOA;
import com.torvevia.multidimensional.services.transport.corba.KeyValueContainer;
import com.torvevia.multidimensional.services.transport.corba.KeyValueContainer_impl;
import com.torvevia.multidimensional.services.transport.corba.LevelDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser;
import com.torvevia.multidimensional.services.transport.corba.TotalVisibilityEnum;

final class HierarchyServant extends HierarchyPOA
{
    private final QueryServant query;
    private final String name;
    final Hierarchy reference;
    private TotalVisibilityEnum totalVisibility = TotalVisibilityEnum.VISIBILITY_VISIBLE;
    private int defaultDisplayType;

    HierarchyServant(final QueryServant query, final String name)
    {
        this.query = query;
        this.name = name;
        reference = HierarchyHelper.narrow(query.cube.session.server.activate(this));
    }

    private QueryState state()
    {
        return query.state;
    }

    private DemoCube.Hierarchy hierarchy()
    {
        return state().cube.hierarchy(name);
    }

    private List<String> checked(final String[] names) throws MdasTransportException
    {
        final List<String> list = Arrays.asList(names);
        final String unknown = state().unknownMember(name, list);
        if (unknown != null)
        {
            throw Faults.invalidMember(name, unknown);
        }
        return list;
    }

    /** Toggles each member between drilled (children shown) and not. */
    public void drillMember(final String[] memberUniqueNames, final boolean isDrillTop) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            for (final String m : checked(memberUniqueNames))
            {
                if (!state().expanded.remove(m))
                {
                    state().expanded.add(m);
                }
            }
        }
    }

    public void drillMemberFocus(final String memberUniqueName, final boolean isDrillTop) throws MdasTransportRuntimeException
    {
        synchronized (query)
        {
            if (state().cube.member(memberUniqueName) == null)
            {
                throw Faults.runtime("Unknown member " + memberUniqueName);
            }
            state().selections.put(name, QueryState.list(memberUniqueName));
            state().expanded.add(memberUniqueName);
        }
    }

    public void reorderMembers(final String[] memberUniqueNames, final int index, final boolean isTopDepth)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            final List<String> moved = checked(memberUniqueNames);
            final List<String> selection = state().selectionNames(name);
            selection.removeAll(moved);
            selection.addAll(Math.max(0, Math.min(index, selection.size())), moved);
            state().selections.put(name, selection);
        }
    }

    public void reorderMembersBySiblingMemberName(final String[] memberUniqueNames, final String siblingMemberUniqueName,
            final boolean isTopDepth) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            final List<String> selection = state().selectionNames(name);
            selection.removeAll(Arrays.asList(memberUniqueNames));
            final int at = selection.indexOf(siblingMemberUniqueName);
            reorderMembers(memberUniqueNames, at < 0 ? selection.size() : at, isTopDepth);
        }
    }

    public void addMembers(final String[] memberUniqueNames) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            final List<String> selection = state().selectionNames(name);
            for (final String m : checked(memberUniqueNames))
            {
                if (!selection.contains(m))
                {
                    selection.add(m);
                }
            }
            state().selections.put(name, selection);
        }
    }

    public void addItems(final String[] itemUniqueNames) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Items");
    }

    public void removeMembers(final String[] memberUniqueNames) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            final List<String> selection = state().selectionNames(name);
            selection.removeAll(checked(memberUniqueNames));
            state().selections.put(name, selection);
        }
    }

    public void keepMembersRemoveAllOthers(final String[] memberUniqueNames) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            final List<String> selection = state().selectionNames(name);
            selection.retainAll(checked(memberUniqueNames));
            state().selections.put(name, selection);
        }
    }

    public void setMembers(final String[] memberUniqueNames) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (query)
        {
            state().selections.put(name, new ArrayList<String>(checked(memberUniqueNames)));
        }
    }

    public void setItems(final String[] itemUniqueNames) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Items");
    }

    public MemberDisplayOptionEnum[] getDisplayOptions() throws MdasTransportRuntimeException
    {
        return new MemberDisplayOptionEnum[] {MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_UNIQUE_NAME,
                MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_CAPTION};
    }

    public MemberDisplayOptionEnum[] getDisplayOptionsForAttribute(final String attributeName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    public CalculationOperatorDescriptor[] getCalculationOperators() throws MdasTransportRuntimeException
    {
        return new CalculationOperatorDescriptor[0];
    }

    public void validateCalculation(final String memberUniqueName, final String displayName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Calculations");
    }

    public String addCalculation(final CalculationDescriptor calcDescr) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Calculations");
    }

    public void modifyCalculation(final String memberUniqueName, final CalculationDescriptor calcDescr) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Calculations");
    }

    public void removeCalculation(final String calcUniqueName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Calculations");
    }

    public void forceRemoveCalculation(final String calcUniqueName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Calculations");
    }

    public String getCustomCalculationExpression(final String calcUniqueName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Calculations");
    }

    public String addDynamicCalculation(final DynamicCalculationDescriptor mdDc) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Dynamic calculations");
    }

    public void modifyDynamicCalculation(final String dcUniqueName, final DynamicCalculationDescriptor mdDc) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Dynamic calculations");
    }

    public void removeDynamicCalculation(final String dcUniqueName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Dynamic calculations");
    }

    public void setAggregation(final AggregationDescriptor aggrDescr) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Aggregation");
    }

    /** The axis the hierarchy is on; Slice when it is on none (it then takes its default member). */
    public AxisType getAxisType() throws MdasTransportRuntimeException
    {
        synchronized (query)
        {
            final String axis = state().axisOf(name);
            return AxisType.from_int(axis == null ? AxisType._Slice : Arrays.asList(QueryState.AXES).indexOf(axis));
        }
    }

    public String getDimensionUniqueName() throws MdasTransportRuntimeException
    {
        return name;
    }

    public KeyValueContainer getMemberProperties(final String memberUniqueName) throws MdasTransportRuntimeException
    {
        final Member m = state().cube.member(memberUniqueName);
        if (m == null || !m.hierarchy.equals(name))
        {
            throw Faults.runtime("Unknown member " + memberUniqueName);
        }
        final Map<String, String> props = new LinkedHashMap<String, String>();
        props.put("CAPTION", m.caption);
        props.put("LEVEL_NUMBER", String.valueOf(m.level));
        props.put("LEVEL_UNIQUE_NAME", name + ".[" + hierarchy().levels[m.level] + "]");
        props.put("PARENT_UNIQUE_NAME", m.parent == null ? "" : m.parent.uniqueName);
        props.put("CHILDREN_CARDINALITY", String.valueOf(m.children.size()));
        return new KeyValueContainer_impl(props);
    }

    public KeyValueContainer getDefaultAttributeDisplayTypes() throws MdasTransportRuntimeException
    {
        return new KeyValueContainer_impl(new LinkedHashMap<String, String>());
    }

    /** A browser of this hierarchy (or of one level of it), starting from the query's selection. */
    public MemberSetBrowser browseMembersByDescriptor(final BrowseMembersDescriptor descr) throws MdasTransportRuntimeException
    {
        List<Member> base = null;
        if (descr instanceof BrowseLevelMembersDescriptor_impl)
        {
            final String level = ((BrowseLevelMembersDescriptor_impl) descr).getBrowseLevelMembersDescriptor().levelUniqueName;
            base = MemberSetBrowserServant.levelMembers(hierarchy(), level);
        }
        synchronized (query)
        {
            return new MemberSetBrowserServant(query.cube.session, hierarchy(), base, state().selectionNames(name)).reference;
        }
    }

    public MemberSetBrowser browseMembers() throws MdasTransportRuntimeException
    {
        return browseMembersByDescriptor(null);
    }

    private List<String> memberSetBrowserSelection(final int selectionId) throws MdasTransportException, MdasTransportRuntimeException
    {
        final MemberSetBrowserServant browser;
        synchronized (query.cube.session)
        {
            browser = query.cube.session.memberSetBrowsers.get(Integer.valueOf(selectionId));
        }
        if (browser == null)
        {
            throw Faults.runtime("No member set browser " + selectionId);
        }
        return checked(browser.selection().toArray(new String[0]));
    }

    public void addMemberSetBrowserSelection(final int selectionId) throws MdasTransportException, MdasTransportRuntimeException
    {
        addMembers(memberSetBrowserSelection(selectionId).toArray(new String[0]));
    }

    public void applyMemberSetBrowserSelection(final int selectionId) throws MdasTransportException, MdasTransportRuntimeException
    {
        setMembers(memberSetBrowserSelection(selectionId).toArray(new String[0]));
    }

    private String[] metadataBrowserSelection(final int browserId) throws MdasTransportRuntimeException
    {
        final MetadataBrowserServant browser;
        synchronized (query.cube.session)
        {
            browser = query.cube.session.metadataBrowsers.get(Integer.valueOf(browserId));
        }
        if (browser == null)
        {
            throw Faults.runtime("No metadata browser " + browserId);
        }
        return browser.selectedMembers(name).toArray(new String[0]);
    }

    public void addMetadataBrowserSelection(final int browserId) throws MdasTransportException, MdasTransportRuntimeException
    {
        addMembers(metadataBrowserSelection(browserId));
    }

    public ApplyMetadataResult applyMetadataBrowserSelection(final int browserId) throws MdasTransportException, MdasTransportRuntimeException
    {
        setMembers(metadataBrowserSelection(browserId));
        return new ApplyMetadataResult_impl();
    }

    /** Drills every member above the level (level numbers start at 0). */
    public void setExpandToLevel(final int levelNum) throws MdasTransportRuntimeException
    {
        synchronized (query)
        {
            for (final Member m : hierarchy().allMembers())
            {
                if (m.level < levelNum && !m.children.isEmpty())
                {
                    state().expanded.add(m.uniqueName);
                }
                else
                {
                    state().expanded.remove(m.uniqueName);
                }
            }
        }
    }

    public void setLevelVisibility(final String levelUniqueName, final boolean isVisible) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Level visibility");
    }

    public com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[] getLevelDescriptors() throws MdasTransportRuntimeException
    {
        return levelDescriptors(hierarchy());
    }

    static com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[] levelDescriptors(final DemoCube.Hierarchy h)
    {
        final com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[] levels =
                new com.torvevia.multidimensional.services.transport.corba.LevelDescriptor[h.levels.length];
        for (int i = 0; i < levels.length; i++)
        {
            levels[i] = new LevelDescriptor_impl(new LevelDescriptor(h.uniqueName + ".[" + h.levels[i] + "]", h.levels[i], i, true));
        }
        return levels;
    }

    public HierarchyAttribute[] getAllAttributes() throws MdasTransportRuntimeException
    {
        return new HierarchyAttribute[0];
    }

    public HierarchyAttribute[] getAttributes() throws MdasTransportRuntimeException
    {
        return new HierarchyAttribute[0];
    }

    public void addAttributes(final String[] attributeUniqueNames) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    public void insertAttributes(final String[] attributeUniqueNames, final int index) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    public void removeAttributes(final String[] attributeUniqueNames) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    public void clearAttributes() throws MdasTransportRuntimeException
    {
    }

    public void replaceAttributes(final String[] attributeUniqueNames, final int axisId) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    public int getDefaultResultSetMemberDisplayType() throws MdasTransportRuntimeException
    {
        return defaultDisplayType;
    }

    public void setDefaultResultSetMemberDisplayType(final int memberDisplayType) throws MdasTransportRuntimeException
    {
        defaultDisplayType = memberDisplayType;
    }

    public void setTotalVisibility(final TotalVisibilityEnum visibility)
    {
        totalVisibility = visibility;
    }

    public TotalVisibilityEnum getTotalVisibility()
    {
        return totalVisibility;
    }

    public void close() throws MdasTransportRuntimeException
    {
        query.closed(this);
        query.cube.session.server.deactivate(this);
    }
}
