/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): the
 * parameter set of a cube -- one optional MEMBER variable, [Year], whose committed values (members
 * of the Year hierarchy) restrict the cube's queries. Values change directly, or inside a
 * transaction that is committed or rolled back as a whole. Variants are not served.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.List;

import com.torvevia.multidimensional.services.CubeParameterType;
import com.torvevia.multidimensional.services.CubeParameterValueType;
import com.torvevia.multidimensional.services.InvalidParameterValueException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterMetaData;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterMetaData_impl;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterValue;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterValue_impl;
import com.torvevia.multidimensional.services.transport.corba.CubeParameterVariant;
import com.torvevia.multidimensional.services.transport.corba.CubeParameters;
import com.torvevia.multidimensional.services.transport.corba.CubeParametersHelper;
import com.torvevia.multidimensional.services.transport.corba.CubeParametersPOA;
import com.torvevia.multidimensional.services.transport.corba.ListOfValuesViewSpec;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser;
import com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec;

final class CubeParametersServant extends CubeParametersPOA
{
    private static final String YEAR = "[Year]";

    private final CubeServant cube;
    final CubeParameters reference;
    private int position = -1;
    /** The values being edited in an open transaction, else null. */
    private List<String> pending;

    CubeParametersServant(final CubeServant cube)
    {
        this.cube = cube;
        reference = CubeParametersHelper.narrow(cube.session.server.activate(this));
    }

    private static CubeParameterMetaData metaData()
    {
        return new CubeParameterMetaData_impl(YEAR, "Year", "Restricts the data to the chosen years", CubeParameterType.MEMBER,
                false, false, new String[0], new com.torvevia.multidimensional.services.CubeParameterValue[0]);
    }

    public boolean hasNext() throws MdasTransportRuntimeException
    {
        return position < 0;
    }

    public CubeParameterMetaData next() throws MdasTransportRuntimeException
    {
        if (!hasNext())
        {
            throw Faults.runtime("No more parameters");
        }
        position++;
        return metaData();
    }

    public CubeParameterMetaData current() throws MdasTransportRuntimeException
    {
        if (position < 0)
        {
            throw Faults.runtime("No current parameter: call next first");
        }
        return metaData();
    }

    public void reset() throws MdasTransportRuntimeException
    {
        position = -1;
    }

    private List<String> values()
    {
        return pending != null ? pending : cube.yearValues;
    }

    public synchronized CubeParameterValue[] getValues() throws MdasTransportRuntimeException
    {
        final List<String> values = values();
        final CubeParameterValue[] result = new CubeParameterValue[values.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new CubeParameterValue_impl(
                    new com.torvevia.multidimensional.services.CubeParameterValue(CubeParameterValueType.MEMBER, values.get(i), i));
        }
        return result;
    }

    public String getValueXML(final CubeParameterValue value, final ParameterValueViewSpec viewSpec) throws MdasTransportRuntimeException
    {
        final DemoCube.Member m = cube.cube().member(memberOf(value));
        return new Xml().empty("value", "parameter", YEAR, "name", memberOf(value), "caption", m == null ? null : m.caption)
                .toString();
    }

    private static String memberOf(final CubeParameterValue value)
    {
        return String.valueOf(((CubeParameterValue_impl) value).getCubeParameterValue().getValue());
    }

    public synchronized void beginParameterTransaction() throws MdasTransportRuntimeException
    {
        pending = new ArrayList<String>(cube.yearValues);
    }

    public synchronized void commitParameterTransaction() throws MdasTransportRuntimeException
    {
        if (pending != null)
        {
            synchronized (cube.yearValues)
            {
                cube.yearValues.clear();
                cube.yearValues.addAll(pending);
            }
            pending = null;
        }
    }

    public synchronized void rollbackParameterTransaction() throws MdasTransportRuntimeException
    {
        pending = null;
    }

    public synchronized void commitValue(final CubeParameterValue value) throws MdasTransportException, MdasTransportRuntimeException
    {
        final String member = memberOf(value);
        final DemoCube.Member m = cube.cube().member(member);
        if (m == null || !YEAR.equals(m.hierarchy))
        {
            throw Faults.service(new InvalidParameterValueException("Not a member of " + YEAR + ": " + member));
        }
        if (!values().contains(member))
        {
            values().add(member);
        }
    }

    public synchronized void removeValue(final CubeParameterValue value) throws MdasTransportRuntimeException
    {
        values().remove(memberOf(value));
    }

    public synchronized void removeAllValues() throws MdasTransportRuntimeException
    {
        values().clear();
    }

    public CubeParameterVariant[] getVariants() throws MdasTransportRuntimeException
    {
        return new CubeParameterVariant[0];
    }

    public void applyVariant(final String variantContextIdentifier, final String variantName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Variants");
    }

    public String saveVariant(final CubeParameterVariant variant) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Variants");
    }

    public void editVariant(final CubeParameterVariant variant) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Variants");
    }

    public void deleteVariant(final String variantContextIdentifier, final String variantName) throws MdasTransportRuntimeException
    {
        throw Faults.unsupported("Variants");
    }

    /** The members the variable may take. */
    public String getListOfValues(final ListOfValuesViewSpec viewSpec) throws MdasTransportRuntimeException
    {
        final Xml xml = new Xml().open("listOfValues", "parameter", YEAR);
        for (final DemoCube.Member m : cube.cube().hierarchy(YEAR).allMembers())
        {
            xml.empty("member", "name", m.uniqueName, "caption", m.caption, "level", m.level);
        }
        return xml.close("listOfValues").toString();
    }

    public MemberSetBrowser browseListOfValuesMemberSet() throws MdasTransportRuntimeException
    {
        return new MemberSetBrowserServant(cube.session, cube.cube().hierarchy(YEAR), null, values()).reference;
    }

    public void close() throws MdasTransportRuntimeException
    {
        cube.children.remove(this);
        cube.session.server.deactivate(this);
    }

    public void synchronizeVarsWithServer() throws MdasTransportRuntimeException
    {
        pending = null;
    }
}
