/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): an
 * opened cube -- its properties, dimensions and structure, the queries, metadata browsers and
 * parameter sets made from it, and the committed values of its one variable, [Year], which
 * restrict every query of the cube.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.torvevia.multidimensional.services.FolderInfo;
import com.torvevia.multidimensional.services.HierarchyInfo;
import com.torvevia.multidimensional.services.StructureDescriptor;
import com.torvevia.multidimensional.services.StructureMemberDescriptor;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.ConditionCriteriaComparisonOperatorEnum;
import com.torvevia.multidimensional.services.transport.corba.Cube;
import com.torvevia.multidimensional.services.transport.corba.CubeHelper;
import com.torvevia.multidimensional.services.transport.corba.CubePOA;
import com.torvevia.multidimensional.services.transport.corba.CubeParameters;
import com.torvevia.multidimensional.services.transport.corba.CubeProperties;
import com.torvevia.multidimensional.services.transport.corba.CubeProperties_impl;
import com.torvevia.multidimensional.services.transport.corba.DimensionInfo;
import com.torvevia.multidimensional.services.transport.corba.DimensionInfo_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataBrowser;
import com.torvevia.multidimensional.services.transport.corba.Query;
import com.torvevia.multidimensional.services.transport.corba.QueryDescriptor;
import com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.transport.corba.StructureInfoDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.TransientHierarchyDescriptor;

final class CubeServant extends CubePOA
{
    final SessionServant session;
    final Cube reference;
    final List<QueryServant> queries = Collections.synchronizedList(new ArrayList<QueryServant>());
    final List<Object> children = Collections.synchronizedList(new ArrayList<Object>());
    /** Committed values of the [Year] variable (member unique names). */
    final List<String> yearValues = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> properties = new LinkedHashMap<String, String>();
    private final Date opened = new Date();

    CubeServant(final SessionServant session)
    {
        this.session = session;
        reference = CubeHelper.narrow(session.server.activate(this));
    }

    DemoCube cube()
    {
        return session.server.cube;
    }

    public Query createQuery(final QueryDescriptor queryDescriptor) throws MdasTransportRuntimeException
    {
        return newQuery(null).reference;
    }

    /** Loads a query from the state document its toXml gave. */
    public Query loadQuery(final String queryXml) throws MdasTransportRuntimeException
    {
        return newQuery(queryXml).reference;
    }

    private QueryServant newQuery(final String stateXml) throws MdasTransportRuntimeException
    {
        final int id = session.server.nextId();
        final QueryState state = new QueryState(cube(), yearValues, "Q" + id, "Query " + id);
        if (stateXml != null)
        {
            try
            {
                state.load(stateXml);
            }
            catch (final IllegalArgumentException e)
            {
                throw Faults.runtime(e.getMessage());
            }
        }
        final QueryServant query = new QueryServant(this, state);
        queries.add(query);
        return query;
    }

    public MetadataBrowser browseMetadata(final boolean includeExtendedObjects) throws MdasTransportRuntimeException
    {
        final MetadataBrowserServant browser = new MetadataBrowserServant(this);
        children.add(browser);
        return browser.reference;
    }

    public CubeParameters getParameters() throws MdasTransportRuntimeException
    {
        final CubeParametersServant parameters = new CubeParametersServant(this);
        children.add(parameters);
        return parameters.reference;
    }

    public CubeProperties getCubeProperties() throws MdasTransportRuntimeException
    {
        final com.torvevia.multidimensional.services.CubeProperties props = new com.torvevia.multidimensional.services.CubeProperties();
        props.addCubeProperties(Arrays.asList(com.torvevia.multidimensional.services.CubePropertyType.MULTIPLE_SLICE_MEMBERS,
                com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_TOTAL_VISIBILITY));
        props.setLastDataUpdated(opened, java.util.Locale.ROOT);
        return new CubeProperties_impl(props);
    }

    public DimensionInfo[] getDimensionInfo() throws MdasTransportRuntimeException
    {
        final List<DimensionInfo> infos = new ArrayList<DimensionInfo>();
        for (final DemoCube.Hierarchy h : cube().hierarchies())
        {
            final HierarchyInfo hierarchy = new HierarchyInfo();
            hierarchy.setCaption(h.caption);
            hierarchy.setUniqueName(h.uniqueName);
            final com.torvevia.multidimensional.services.DimensionInfo info = new com.torvevia.multidimensional.services.DimensionInfo();
            info.setCaption(h.caption);
            info.setUniqueName(h.uniqueName);
            info.setDefaultHierarchyUniqueName(h.uniqueName);
            info.setHierarchies(Collections.singletonList(hierarchy));
            info.setFolders(Collections.<FolderInfo>emptyList());
            info.setDisplayAttributes(Collections.<com.torvevia.multidimensional.services.DisplayAttributeInfo>emptyList());
            infos.add(new DimensionInfo_impl(info));
        }
        return infos.toArray(new DimensionInfo[0]);
    }

    public synchronized void setCubeProperty(final String propertyName, final String propertyValue) throws MdasTransportRuntimeException
    {
        properties.put(propertyName, propertyValue);
        session.message("Cube property " + propertyName + " = " + propertyValue);
    }

    public void close() throws MdasTransportRuntimeException
    {
        for (final QueryServant query : new ArrayList<QueryServant>(queries))
        {
            query.close();
        }
        for (final Object child : new ArrayList<Object>(children))
        {
            if (child instanceof MetadataBrowserServant)
            {
                ((MetadataBrowserServant) child).close();
            }
            else
            {
                ((CubeParametersServant) child).close();
            }
        }
        closeSelfOnly();
    }

    public void closeSelfOnly() throws MdasTransportRuntimeException
    {
        synchronized (session)
        {
            session.cubes.remove(this);
        }
        session.server.deactivate(this);
    }

    /** The measures form the cube's one structure; Amount is its default key figure. */
    public StructureInfoDescriptor getStructureInfo() throws MdasTransportRuntimeException
    {
        final List<StructureMemberDescriptor> measures = new ArrayList<StructureMemberDescriptor>();
        for (final DemoCube.Member m : cube().hierarchy(DemoCube.MEASURES).roots)
        {
            measures.add(new StructureMemberDescriptor(m.uniqueName, m.caption));
        }
        return new StructureInfoDescriptor_impl(new com.torvevia.multidimensional.services.StructureInfoDescriptor(
                new StructureDescriptor(DemoCube.MEASURES, "Measures", measures, measures, true), new StructureDescriptor(),
                measures.get(0), 1));
    }

    public ConditionCriteriaComparisonOperatorEnum[] getSupportedConditionCriteriaComparisonOperatorsForHierarchy(
            final String hierarchyUniqueName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Conditions");
    }

    public boolean hasVariables() throws MdasTransportRuntimeException
    {
        return true;
    }

    public boolean hasStateVariables() throws MdasTransportRuntimeException
    {
        return false;
    }

    public String getVariantContextIdentifier() throws MdasTransportRuntimeException
    {
        return DemoCube.NAME;
    }

    public String materializeTransientHierarchies(final TransientHierarchyDescriptor[] hierarchies) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("materializeTransientHierarchies");
    }
}
