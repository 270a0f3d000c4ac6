/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): a
 * member-set browser over one hierarchy -- the member tree (or a flat list: search results, base or
 * level members), the members drilled open and the selection. Browsers made from another browser
 * (search, base, level) share its selection. The session finds a browser by its id when a
 * hierarchy takes over its selection.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import com.torvevia.multidimensional.services.InvalidSearchCriteriaException;
import com.torvevia.multidimensional.services.SearchCapability;
import com.torvevia.multidimensional.services.SearchTargetTypeEnum;
import com.torvevia.multidimensional.services.SelectMember;
import com.torvevia.multidimensional.stubs.mdas.DemoCube.Member;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.transport.corba.MemberInstanceDescriptor;
import com.torvevia.multidimensional.services.transport.corba.MemberInstanceDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MemberSelectionTriState;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserHelper;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserPOA;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType_impl;
import com.torvevia.multidimensional.services.transport.corba.SearchCapability_impl;
import com.torvevia.multidimensional.services.transport.corba.SearchCriteria;
import com.torvevia.multidimensional.services.transport.corba.SearchCriteria_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectAllMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectDescriptor;
import com.torvevia.multidimensional.services.transport.corba.SelectMemberDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SortTargetEnum;
import com.torvevia.multidimensional.services.transport.corba.ViewSpec;
import com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse;

final class MemberSetBrowserServant extends MemberSetBrowserPOA
{
    private final SessionServant session;
    private final DemoCube.Hierarchy hierarchy;
    /** The flat members browsed, or null for the member tree. */
    private final List<Member> flat;
    private final List<String> selection;
    private final Set<String> expanded = new HashSet<String>();
    private final int id;
    final MemberSetBrowser reference;

    MemberSetBrowserServant(final SessionServant session, final DemoCube.Hierarchy hierarchy, final List<Member> flat,
            final List<String> selection)
    {
        this.session = session;
        this.hierarchy = hierarchy;
        this.flat = flat;
        this.selection = selection;
        id = session.server.nextId();
        synchronized (session)
        {
            session.memberSetBrowsers.put(Integer.valueOf(id), this);
        }
        reference = MemberSetBrowserHelper.narrow(session.server.activate(this));
    }

    static List<Member> levelMembers(final DemoCube.Hierarchy h, final String levelUniqueName)
    {
        final List<Member> members = new ArrayList<Member>();
        for (final Member m : h.allMembers())
        {
            if ((h.uniqueName + ".[" + h.levels[m.level] + "]").equals(levelUniqueName))
            {
                members.add(m);
            }
        }
        return members;
    }

    List<String> selection()
    {
        synchronized (selection)
        {
            return new ArrayList<String>(selection);
        }
    }

    private Member member(final String uniqueName) throws MdasTransportException
    {
        final Member m = session.server.cube.member(uniqueName);
        if (m == null || !m.hierarchy.equals(hierarchy.uniqueName))
        {
            throw Faults.invalidMember(hierarchy.uniqueName, uniqueName);
        }
        return m;
    }

    private List<Member> browsed()
    {
        return flat != null ? flat : hierarchy.allMembers();
    }

    public synchronized void drillDown(final MetadataItemType target) throws MdasTransportException, MdasTransportRuntimeException
    {
        expanded.add(member(((MetadataItemType_impl) target).getName()).uniqueName);
    }

    public synchronized void drillDownByMemberInstance(final MemberInstanceDescriptor member) throws MdasTransportException, MdasTransportRuntimeException
    {
        expanded.add(member(((MemberInstanceDescriptor_impl) member).getMemberInstanceName()).uniqueName);
    }

    public synchronized void drillUp(final MetadataItemType target) throws MdasTransportException, MdasTransportRuntimeException
    {
        expanded.remove(member(((MetadataItemType_impl) target).getName()).uniqueName);
    }

    public synchronized void drillUpByMemberInstance(final MemberInstanceDescriptor member) throws MdasTransportException, MdasTransportRuntimeException
    {
        expanded.remove(member(((MemberInstanceDescriptor_impl) member).getMemberInstanceName()).uniqueName);
    }

    /** Selects or unselects members (by unique name or by caption), or all browsed members. */
    public void selectByDescriptors(final SelectDescriptor[] descriptors) throws MdasTransportException, MdasTransportRuntimeException
    {
        synchronized (selection)
        {
            for (final SelectDescriptor d : descriptors)
            {
                if (d instanceof SelectMemberDescriptor_impl)
                {
                    final String name = memberOf(((SelectMemberDescriptor_impl) d).getSelectMember());
                    if (((SelectMemberDescriptor_impl) d).getSelectMember().isUnselect())
                    {
                        selection.remove(name);
                    }
                    else if (!selection.contains(name))
                    {
                        selection.add(name);
                    }
                }
                else if (d instanceof SelectAllMembersDescriptor_impl)
                {
                    selection.clear();
                    if (!((SelectAllMembersDescriptor_impl) d).getSelectAllMembersDescriptor().isUnselect())
                    {
                        for (final Member m : browsed())
                        {
                            selection.add(m.uniqueName);
                        }
                    }
                }
                else
                {
                    throw Faults.unsupported("Range selections");
                }
            }
        }
    }

    private String memberOf(final SelectMember select) throws MdasTransportException
    {
        if (!select.isIdentifyByInputString())
        {
            return member(select.getMemberUniqueName()).uniqueName;
        }
        for (final Member m : hierarchy.allMembers())
        {
            if (m.caption.equalsIgnoreCase(select.getInputString()))
            {
                return m.uniqueName;
            }
        }
        throw Faults.invalidMember(hierarchy.uniqueName, select.getInputString());
    }

    public boolean verify(final SelectDescriptor verifyDescriptor) throws MdasTransportException, MdasTransportRuntimeException
    {
        try
        {
            return !(verifyDescriptor instanceof SelectMemberDescriptor_impl)
                    || memberOf(((SelectMemberDescriptor_impl) verifyDescriptor).getSelectMember()) != null;
        }
        catch (final MdasTransportException e)
        {
            return false;
        }
    }

    public com.torvevia.multidimensional.services.transport.corba.SearchCapability getSearchCapability() throws MdasTransportRuntimeException
    {
        return new SearchCapability_impl(new SearchCapability(true, true, new String[0]));
    }

    /** The members matching every criterion (name or caption against a pattern with * and ?). */
    public MemberSetBrowser searchMembers(final SearchCriteria[] criteria) throws MdasTransportException, MdasTransportRuntimeException
    {
        final List<Member> found = new ArrayList<Member>();
        for (final Member m : hierarchy.allMembers())
        {
            boolean all = true;
            for (final SearchCriteria c : criteria)
            {
                final com.torvevia.multidimensional.services.SearchCriteria sc = ((SearchCriteria_impl) c).getSearchCriteria();
                if (sc.getSearchExpression() == null || sc.getSearchExpression().length() == 0)
                {
                    throw Faults.service(new InvalidSearchCriteriaException("Empty search expression"));
                }
                final String text = sc.getTargetType() == SearchTargetTypeEnum.NAME ? m.uniqueName : m.caption;
                all &= Catalog.wildcard(sc.getSearchExpression()).matcher(text.toLowerCase(Locale.ROOT)).matches();
            }
            if (all)
            {
                found.add(m);
            }
        }
        return new MemberSetBrowserServant(session, hierarchy, found, selection).reference;
    }

    /** The members under the root (or the whole hierarchy) whose caption matches, sorted as asked. */
    public MemberSetBrowser search(final MetadataItemType root, final String matchingPattern, final SortTargetEnum sortTarget,
            final boolean ascending, final boolean prefetchAccessibilitiesAttribute) throws MdasTransportException, MdasTransportRuntimeException
    {
        final Member top = root == null || ((MetadataItemType_impl) root).getName().length() == 0 ? null
                : session.server.cube.member(((MetadataItemType_impl) root).getName());
        final Pattern pattern = Catalog.wildcard(matchingPattern);
        final List<Member> found = new ArrayList<Member>();
        for (final Member m : hierarchy.allMembers())
        {
            if ((top == null || top.isSelfOrAncestorOf(m)) && pattern.matcher(m.caption.toLowerCase(Locale.ROOT)).matches())
            {
                found.add(m);
            }
        }
        final int target = sortTarget.value();
        final Comparator<Member> order = new Comparator<Member>()
        {
            public int compare(final Member a, final Member b)
            {
                return target == SortTargetEnum._SORT_TARGET_CAPTION ? a.caption.compareTo(b.caption) : a.uniqueName.compareTo(b.uniqueName);
            }
        };
        Collections.sort(found, ascending ? order : Collections.reverseOrder(order));
        return new MemberSetBrowserServant(session, hierarchy, found, selection).reference;
    }

    public MemberSetBrowser browseBaseMembers() throws MdasTransportRuntimeException
    {
        return new MemberSetBrowserServant(session, hierarchy, DemoCube.leaves(hierarchy), selection).reference;
    }

    public MemberSetBrowser browseLevelMembers(final String memberListName) throws MdasTransportRuntimeException
    {
        return new MemberSetBrowserServant(session, hierarchy, levelMembers(hierarchy, memberListName), selection).reference;
    }

    public MemberDisplayOptionEnum[] getDisplayOptions() throws MdasTransportRuntimeException
    {
        return new MemberDisplayOptionEnum[] {MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_UNIQUE_NAME,
                MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_CAPTION};
    }

    public boolean useKeyTextDisplayOptions() throws MdasTransportRuntimeException
    {
        return false;
    }

    public void addAttributes(final String[] accessorsNameList) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    public void removeAttributes(final String[] accessorsNameList) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Attributes");
    }

    /** The browsed members (drilled ones with their children) and whether each is selected. */
    public synchronized XMLServiceResponse getRepresentation(final ViewSpec viewSpecs) throws MdasTransportRuntimeException
    {
        final Xml xml = new Xml().open("memberSet", "id", id, "hierarchy", hierarchy.uniqueName);
        synchronized (selection)
        {
            members(xml, flat != null ? flat : hierarchy.roots, flat == null);
        }
        return xml.close("memberSet").response();
    }

    private void members(final Xml xml, final List<Member> members, final boolean tree)
    {
        for (final Member m : members)
        {
            final boolean open = tree && expanded.contains(m.uniqueName);
            xml.open("member", "name", m.uniqueName, "caption", m.caption, "level", m.level, "selected",
                    selection.contains(m.uniqueName), "hasChildren", !m.children.isEmpty(), "expanded", tree ? open : null);
            if (open)
            {
                members(xml, m.children, true);
            }
            xml.close("member");
        }
    }

    public MemberSelectionTriState[] getAncestorSelectionTriState(final String memberPath) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Ancestor selection states");
    }

    public int getId() throws MdasTransportRuntimeException
    {
        return id;
    }

    public void close() throws MdasTransportRuntimeException
    {
        synchronized (session)
        {
            session.memberSetBrowsers.remove(Integer.valueOf(id));
        }
        session.server.deactivate(this);
    }
}
