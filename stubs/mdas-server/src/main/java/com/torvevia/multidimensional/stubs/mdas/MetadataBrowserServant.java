/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): the
 * metadata browser of a cube -- the tree cube > dimensions > hierarchy > members, the items drilled
 * open and the items selected. A hierarchy of a query can take over the members selected here (by
 * the browser id). Favourite filters, custom groups and XQuery are not served.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.torvevia.multidimensional.stubs.mdas.DemoCube.Member;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupDescriptor;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupResult;
import com.torvevia.multidimensional.services.transport.corba.FavoriteFilterResult;
import com.torvevia.multidimensional.services.transport.corba.LevelDescriptor;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserForCustomGroup;
import com.torvevia.multidimensional.services.transport.corba.MetadataBrowser;
import com.torvevia.multidimensional.services.transport.corba.MetadataBrowserHelper;
import com.torvevia.multidimensional.services.transport.corba.MetadataBrowserPOA;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataSelectType;
import com.torvevia.multidimensional.services.transport.corba.ViewSpec;
import com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse;

final class MetadataBrowserServant extends MetadataBrowserPOA
{
    // item types as MetadataType numbers them
    private static final int CUBE = 0;
    private static final int DIMENSION = 1;
    private static final int HIERARCHY = 2;
    private static final int MEMBER = 3;

    /** One node of the tree: its type and unique name. */
    private static final class Item
    {
        final int type;
        final String name;

        Item(final int type, final String name)
        {
            this.type = type;
            this.name = name;
        }

        String key()
        {
            return type + ":" + name;
        }
    }

    private final CubeServant cube;
    private final int id;
    final MetadataBrowser reference;
    private final Set<String> expanded = new LinkedHashSet<String>();
    private final Set<String> selected = new LinkedHashSet<String>();

    MetadataBrowserServant(final CubeServant cube)
    {
        this.cube = cube;
        id = cube.session.server.nextId();
        synchronized (cube.session)
        {
            cube.session.metadataBrowsers.put(Integer.valueOf(id), this);
        }
        reference = MetadataBrowserHelper.narrow(cube.session.server.activate(this));
    }

    private Item item(final MetadataItemType path) throws MdasTransportException
    {
        final MetadataItemType_impl t = (MetadataItemType_impl) path;
        final boolean known = t.getType() == CUBE ? DemoCube.NAME.equals(t.getName()) || t.getName().length() == 0
                : t.getType() == MEMBER ? cube.cube().member(t.getName()) != null
                : (t.getType() == DIMENSION || t.getType() == HIERARCHY) && cube.cube().hierarchy(t.getName()) != null;
        if (!known)
        {
            throw Faults.invalidMember(DemoCube.NAME, t.getName());
        }
        return new Item(t.getType(), t.getType() == CUBE ? DemoCube.NAME : t.getName());
    }

    private List<Item> children(final Item item)
    {
        final List<Item> children = new ArrayList<Item>();
        if (item.type == CUBE)
        {
            for (final DemoCube.Hierarchy h : cube.cube().hierarchies())
            {
                children.add(new Item(DIMENSION, h.uniqueName));
            }
        }
        else if (item.type == DIMENSION)
        {
            children.add(new Item(HIERARCHY, item.name));
        }
        else
        {
            final List<Member> members = item.type == HIERARCHY ? cube.cube().hierarchy(item.name).roots
                    : cube.cube().member(item.name).children;
            for (final Member m : members)
            {
                children.add(new Item(MEMBER, m.uniqueName));
            }
        }
        return children;
    }

    public synchronized void drillDown(final MetadataItemType path) throws MdasTransportException, MdasTransportRuntimeException
    {
        expanded.add(item(path).key());
    }

    public synchronized void drillUp(final MetadataItemType path) throws MdasTransportException, MdasTransportRuntimeException
    {
        expanded.remove(item(path).key());
    }

    /** The items a selection takes: the item itself (Single), or the item with its descendants (All). */
    private List<Item> targets(final MetadataSelectType selectType, final MetadataItemType[] paths) throws MdasTransportException, MdasTransportRuntimeException
    {
        final List<Item> targets = new ArrayList<Item>();
        for (final MetadataItemType path : paths)
        {
            final Item item = item(path);
            if (selectType.value() == MetadataSelectType._Single)
            {
                targets.add(item);
            }
            else if (selectType.value() == MetadataSelectType._All)
            {
                addTree(item, targets);
            }
            else
            {
                throw Faults.unsupported("Select type " + selectType.value());
            }
        }
        return targets;
    }

    private void addTree(final Item item, final List<Item> out)
    {
        out.add(item);
        for (final Item child : children(item))
        {
            addTree(child, out);
        }
    }

    public synchronized void select(final MetadataSelectType selectType, final MetadataItemType[] paths)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        for (final Item item : targets(selectType, paths))
        {
            selected.add(item.key());
        }
    }

    public synchronized void unselect(final MetadataSelectType selectType, final MetadataItemType[] paths)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        for (final Item item : targets(selectType, paths))
        {
            selected.remove(item.key());
        }
    }

    /** Selects the members between two members of one hierarchy, both included, in tree order. */
    public synchronized void selectRange(final MetadataItemType start, final MetadataItemType end) throws MdasTransportException, MdasTransportRuntimeException
    {
        for (final Member m : range(start, end))
        {
            selected.add(MEMBER + ":" + m.uniqueName);
        }
    }

    public synchronized void unselectRange(final MetadataItemType start, final MetadataItemType end)
            throws MdasTransportException, MdasTransportRuntimeException
    {
        for (final Member m : range(start, end))
        {
            selected.remove(MEMBER + ":" + m.uniqueName);
        }
    }

    private List<Member> range(final MetadataItemType start, final MetadataItemType end) throws MdasTransportException
    {
        final Item from = item(start);
        final Item to = item(end);
        final Member first = cube.cube().member(from.name);
        final Member last = cube.cube().member(to.name);
        if (from.type != MEMBER || to.type != MEMBER || !first.hierarchy.equals(last.hierarchy))
        {
            throw Faults.invalidMember(from.name, to.name);
        }
        final List<Member> all = cube.cube().hierarchy(first.hierarchy).allMembers();
        final int i = all.indexOf(first);
        final int j = all.indexOf(last);
        return all.subList(Math.min(i, j), Math.max(i, j) + 1);
    }

    public synchronized void unselectAll() throws MdasTransportRuntimeException
    {
        selected.clear();
    }

    /** The tree as far as it is drilled open, with the selected items marked. */
    public synchronized XMLServiceResponse getRepresentation(final ViewSpec viewSpec) throws MdasTransportRuntimeException
    {
        final Xml xml = new Xml().open("metadata", "id", id, "cube", DemoCube.NAME);
        node(xml, new Item(CUBE, DemoCube.NAME));
        return xml.close("metadata").response();
    }

    private void node(final Xml xml, final Item item)
    {
        final String[] types = {"cube", "dimension", "hierarchy", "member"};
        final Member m = item.type == MEMBER ? cube.cube().member(item.name) : null;
        final boolean open = item.type == CUBE || expanded.contains(item.key());
        xml.open(types[item.type], "name", item.name, "caption", m == null ? null : m.caption, "selected",
                selected.contains(item.key()), "expanded", open);
        if (open)
        {
            for (final Item child : children(item))
            {
                node(xml, child);
            }
        }
        xml.close(types[item.type]);
    }

    /** The selected members of a hierarchy, in tree order. */
    synchronized List<String> selectedMembers(final String hierarchy)
    {
        final List<String> members = new ArrayList<String>();
        for (final Member m : cube.cube().hierarchy(hierarchy).allMembers())
        {
            if (selected.contains(MEMBER + ":" + m.uniqueName))
            {
                members.add(m.uniqueName);
            }
        }
        return members;
    }

    public int getId() throws MdasTransportRuntimeException
    {
        return id;
    }

    public void close() throws MdasTransportRuntimeException
    {
        synchronized (cube.session)
        {
            cube.session.metadataBrowsers.remove(Integer.valueOf(id));
        }
        cube.children.remove(this);
        cube.session.server.deactivate(this);
    }

    public FavoriteFilterResult addFavoriteFilter1(final String name, final int flags) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Favourite filters");
    }

    public FavoriteFilterResult addFavoriteFilter(final String name, final int flags, final ConditionDescriptor descriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Favourite filters");
    }

    public void addSerializedFavoriteFilter(final String serializedFavoriteFilter) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Favourite filters");
    }

    public void removeFavoriteFilters(final String[] selectionPaths) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Favourite filters");
    }

    /** A member-set browser of the hierarchy, starting from the members selected here. */
    public MemberSetBrowser getMemberSetBrowserForHierarchy(final String dimensionSelectionPath, final String hierarchySelectionPath) throws MdasTransportRuntimeException
    {
        final DemoCube.Hierarchy h = cube.cube().hierarchy(hierarchySelectionPath);
        if (h == null)
        {
            throw Faults.runtime("Unknown hierarchy " + hierarchySelectionPath);
        }
        return new MemberSetBrowserServant(cube.session, h, null, selectedMembers(h.uniqueName)).reference;
    }

    public MemberSetBrowserForCustomGroup getMemberSetBrowserForCustomGroup(final String dimensionSelectionPath,
            final String hierarchySelectionPath, final String customGroupName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    /** The member set is named by its hierarchy. */
    public MemberSetBrowser getMemberSetBrowser(final String memberSetSelectionPath) throws MdasTransportRuntimeException
    {
        return getMemberSetBrowserForHierarchy(memberSetSelectionPath, memberSetSelectionPath);
    }

    public String query(final String query) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Metadata queries");
    }

    public CustomGroupResult addCustomGroup(final CustomGroupDescriptor descriptor) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public void addSerializedCustomGroups(final String customGroupsHierarchyPath, final String[] serializedCustomGroups) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public CustomGroupResult editCustomGroup(final String customGroupSelectionPathToEdit, final CustomGroupDescriptor newCustomGroup) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public void removeCustomGroup(final String customGroupHierarchyPath, final String customGroupSelectionPath) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public CustomGroupDescriptor getCustomGroup(final String customGroupHierarchyPath, final String customGroupSelectionPath) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Custom groups");
    }

    public LevelDescriptor[] getHierarchyLevelDescriptors(final String dimensionSelectionPath, final String hierarchySelectionPath) throws MdasTransportRuntimeException
    {
        final DemoCube.Hierarchy h = cube.cube().hierarchy(hierarchySelectionPath);
        if (h == null)
        {
            throw Faults.runtime("Unknown hierarchy " + hierarchySelectionPath);
        }
        return HierarchyServant.levelDescriptors(h);
    }

    public boolean isSingleRootNodeHierarchy(final String dimensionSelectionPath, final String hierarchySelectionPath) throws MdasTransportRuntimeException
    {
        final DemoCube.Hierarchy h = cube.cube().hierarchy(hierarchySelectionPath);
        return h != null && h.roots.size() == 1;
    }
}
