package com.torvevia.multidimensional.stubs.mdas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.torvevia.multidimensional.services.AuthenticationType;
import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.ComponentDescriptor;
import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.CubeParameterValue;
import com.torvevia.multidimensional.services.CubeParameterValueType;
import com.torvevia.multidimensional.services.CubePropertyType;
import com.torvevia.multidimensional.services.DrillOperationDescriptor;
import com.torvevia.multidimensional.services.ExportServiceResponse;
import com.torvevia.multidimensional.services.GenericConnectionDescriptor;
import com.torvevia.multidimensional.services.GenericDescriptor;
import com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum;
import com.torvevia.multidimensional.services.InvalidParameterValueException;
import com.torvevia.multidimensional.services.MemberDescriptor;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.MetadataType;
import com.torvevia.multidimensional.services.ProviderDescriptor;
import com.torvevia.multidimensional.services.QueryDescriptor;
import com.torvevia.multidimensional.services.QueryDrillOperator;
import com.torvevia.multidimensional.services.QueryDrillType;
import com.torvevia.multidimensional.services.SearchCriteria;
import com.torvevia.multidimensional.services.SearchTargetTypeEnum;
import com.torvevia.multidimensional.services.SelectDescriptor;
import com.torvevia.multidimensional.services.SelectMetadataType;
import com.torvevia.multidimensional.services.SortByValue;
import com.torvevia.multidimensional.services.SubTotalOperationEnum;
import com.torvevia.multidimensional.services.SubTotalPositionEnum;
import com.torvevia.multidimensional.services.SubTotalTypeEnum;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.XlsExportServiceRequest;
import com.torvevia.multidimensional.services.XlsExportSubTypeEnum;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.CubeParameters;
import com.torvevia.multidimensional.services.client.Hierarchy;
import com.torvevia.multidimensional.services.client.MdsClient;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.Query;
import com.torvevia.multidimensional.services.client.Session;
import com.torvevia.multidimensional.services.viewspec.CellSetViewSpec;
import com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec;

/**
 * The MDAS client as the platform joins it: the MDAS service obtained from the
 * enterprise session (which calls MDASEnterpriseClientFactory), then the MdsClient API, against the
 * stand-in server started in-process. Amounts are summed from the stand-in's facts (France 466,
 * Germany 866, USA 1266, Canada 1666; Bikes only: France 223, Germany 423, USA 623, Canada 823).
 */
public class MdasClientJobsTest
{
    private static final String USER = "tester@cms";
    private MdasServer server;
    private MdsClient client;

    @BeforeClass
    public static void quickFailure()
    {
        // a stopped server is reported at once instead of after JacORB's connection retries
        System.setProperty("jacorb.retries", "0");
    }

    @Before
    public void start() throws Exception
    {
        server = MdasServer.start(0, 0);
        server.publish("localhost");
        client = (MdsClient) CrystalEnterprise.getSessionMgr().getSession(USER).getService("pjs", "MDAS");
    }

    @After
    public void stop()
    {
        server.stop();
    }

    private Cube openSales(final Session session) throws Exception
    {
        final ProviderDescriptor provider = session.getProviderDescriptors()[0];
        final GenericConnectionDescriptor folder = session.getConnectionDescriptors(provider, AuthenticationType.ENTERPRISE, false)[0];
        return session.openCube(session.getConnectionDescriptors(folder, AuthenticationType.ENTERPRISE, false)[0],
                AuthenticationType.ENTERPRISE);
    }

    private static Query regionRows(final Cube cube, final String... members) throws Exception
    {
        final Query query = cube.createQuery(new QueryDescriptor(0, 0));
        query.moveHierarchy("[Region]", AxisType.AXIS_ROW, 0);
        query.getHierarchy("[Region]").setMembers(members);
        return query;
    }

    /** The grid of the representation, one line per row: captions=cell,cell. */
    static String grid(final Query query)
    {
        final String xml = new String(((XMLServiceResponse) query.getRepresentation(new CellSetViewSpec(0, 99, 0, 99))).getXmlData(),
                StandardCharsets.UTF_8);
        final Element root = Xml.parse(xml);
        final List<String> lines = new ArrayList<String>();
        for (final Element axis : Xml.children(root, "axis"))
        {
            for (final Element tuple : axis.getAttribute("type").equals("Row") ? Xml.children(axis, "tuple") : new ArrayList<Element>())
            {
                final StringBuilder line = new StringBuilder(tuple.getAttribute("subtotal"));
                for (final Element m : Xml.children(tuple, "member"))
                {
                    line.append(line.length() == 0 ? "" : "/").append(m.getAttribute("caption"));
                }
                lines.add(line.append('=').toString());
            }
        }
        for (final Element cell : Xml.children(Xml.children(root, "cells").get(0), "cell"))
        {
            final int row = Integer.parseInt(cell.getAttribute("row"));
            final String line = lines.get(row);
            lines.set(row, line + (line.endsWith("=") ? "" : ",") + cell.getAttribute("value"));
        }
        return String.join("\n", lines);
    }

    @Test
    public void sessionsOpenCloseAndRecoverOnAnotherServer() throws Exception
    {
        final Session german = client.openSession(Locale.GERMANY, USER);
        final Session english = client.openSession(Locale.US, USER);
        assertEquals(",", german.getDecimalFormatSetting().getDecimalSeparator());
        assertEquals(".", english.getDecimalFormatSetting().getDecimalSeparator());
        assertTrue(german.getMessages(true).length > 0);
        assertEquals(0, german.getMessages(false).length);
        client.close();
        assertTrue(german.isClosed() && english.isClosed());

        final MdsClient other = (MdsClient) CrystalEnterprise.getSessionMgr().getSession(USER).getService("pjs", "MDAS");
        final Session session = other.openSession(Locale.US, USER);
        final Query query = regionRows(openSales(session), "[Region].[Europe]", "[Region].[USA]");
        query.saveState();
        session.getMessages(true);
        final String before = grid(query);
        server.stop();
        server = MdasServer.start(0, 0);
        server.publish("localhost");
        // the next call fails over: a new session on the new server, the cube reopened, the query reloaded
        assertEquals(before, grid(query));
        assertTrue(Arrays.asList(session.getMessages(false)).contains("Cube Sales opened"));
        assertEquals("Europe=1332,22\nUSA=1266,20", before);
    }

    @Test
    public void connectionsCubePropertiesAndParameters() throws Exception
    {
        final Session session = client.openSession(Locale.US, USER);
        final ProviderDescriptor provider = session.getProviderDescriptors()[0];
        assertEquals("Sales", ((GenericDescriptor) session.searchConnections(provider, AuthenticationType.ENTERPRISE, "sal*",
                false)[0]).getConnectionName());
        final Cube cube = openSales(session);
        assertTrue(cube.getCubeProperties().isSupport(CubePropertyType.MULTIPLE_SLICE_MEMBERS));
        assertEquals(4, cube.getDimensionInfo().size());
        assertEquals("[Measures].[Amount]", cube.getStructureInfo().getDefaultKeyFigure().getUniquename());

        assertTrue(cube.hasVariables());
        final CubeParameters parameters = cube.getParameters();
        assertEquals("[Year]", parameters.next().getUniqueName());
        parameters.beginParameterTransaction();
        parameters.commitValue(new CubeParameterValue(CubeParameterValueType.MEMBER, "[Year].[2024]", 0));
        parameters.commitParameterTransaction();
        assertEquals(1, parameters.getValues().length);
        // the variable restricts the cube's queries: Europe for 2024 only
        assertEquals("Europe=668,13", grid(regionRows(cube, "[Region].[Europe]")));
        parameters.beginParameterTransaction();
        try
        {
            parameters.commitValue(new CubeParameterValue(CubeParameterValueType.MEMBER, "[Region].[USA]", 1));
            fail("a member of another hierarchy is no value of [Year]");
        }
        catch (final InvalidParameterValueException expected)
        {
            assertTrue(expected.getMessage().contains("[Region].[USA]"));
        }
    }

    @Test
    public void metadataAndMemberSetBrowsersSelectForAHierarchy() throws Exception
    {
        final Cube cube = openSales(client.openSession(Locale.US, USER));
        final MetadataBrowser metadata = cube.browseMetadata(false);
        metadata.drillDown(new MetadataItemDescriptor(MetadataType.DIMENSION, "[Region]"));
        metadata.drillDown(new MetadataItemDescriptor(MetadataType.HIERARCHY, "[Region]"));
        metadata.drillDown(new MetadataItemDescriptor(MetadataType.MEMBER, "[Region].[All Regions]"));
        metadata.select(SelectMetadataType.SELECT_SINGLE, new MetadataItemDescriptor[] {
                new MetadataItemDescriptor(MetadataType.MEMBER, "[Region].[Europe]"),
                new MetadataItemDescriptor(MetadataType.MEMBER, "[Region].[America]")});
        final String tree = new String(metadata.getRepresentationEx(new MetadataViewSpec(0, 99)).getXmlData(), StandardCharsets.UTF_8);
        assertTrue(tree, tree.contains("name=\"[Region].[Europe]\" caption=\"Europe\" selected=\"true\""));

        final Query query = regionRows(cube, "[Region].[France]");
        final Hierarchy region = query.getHierarchy("[Region]");
        region.applySelection(metadata);
        assertEquals("Europe=1332,22\nAmerica=2932,46", grid(query));

        final MemberSetBrowser members = region.browseMembers();
        final SearchCriteria criteria = new SearchCriteria();
        criteria.setTargetType(SearchTargetTypeEnum.CAPTION);
        criteria.setSearchExpression("ger*");
        final MemberSetBrowser found = members.searchMembers(new SearchCriteria[] {criteria});
        members.select(SelectDescriptor.createUnselectAll());
        found.select(SelectDescriptor.createSelectMember("[Region].[Germany]"));
        region.applySelection(found);
        assertEquals("Germany=866,14", grid(query));
    }

    @Test
    public void queryLayoutFilterSortSubtotalAndState() throws Exception
    {
        final Query query = regionRows(openSales(client.openSession(Locale.US, USER)), "[Region].[Europe]", "[Region].[America]");
        query.drillMember(new DrillOperationDescriptor(AxisType.AXIS_ROW, QueryDrillType.NORMAL_DRILL, QueryDrillOperator.DRILL_DOWN,
                "[Region]", 0));
        assertEquals("Europe=1332,22\nFrance=466,8\nGermany=866,14\nAmerica=2932,46", grid(query));
        query.addSortByDescriptor(new SortByValue(new MemberDescriptor[] {new MemberDescriptor("[Measures]", "[Measures].[Amount]")},
                AxisType.AXIS_ROW, false, true));
        query.addAxisSubTotal(AxisType.AXIS_ROW, "Total", SubTotalPositionEnum.SUBTOTAL_POSITION_AXIS_END,
                SubTotalTypeEnum.SUBTOTAL_TYPE_ALL, SubTotalOperationEnum.SUBTOTAL_OPERATION_MAX);
        final String filter = query.addFilter(new MemberDescriptor[] {new MemberDescriptor("[Product]", "[Product].[Bikes]")},
                "[Product].[Bikes]");
        final String bikes = "America=1446,16\nEurope=646,8\nGermany=423,5\nFrance=223,3\nTotal=1446,16";
        assertEquals(bikes, grid(query));

        query.saveState();
        final String saved = query.addStateToUndoStack();
        query.swapAxes(AxisType.AXIS_ROW, AxisType.AXIS_COLUMN);
        query.removeFilter(filter);
        assertTrue(grid(query).startsWith("Amount="));
        query.restoreState(saved);
        assertEquals(bikes, grid(query));
    }

    @Test
    public void exportGivesTheCellsOfTheQueryAsCsv() throws Exception
    {
        final Session session = client.openSession(Locale.US, USER);
        final Query query = regionRows(openSales(session), "[Region].[Europe]", "[Region].[America]");
        final ComponentDescriptor component = new ComponentDescriptor();
        component.setComponentName("crosstab");
        component.setComponentComments("");
        component.setComponentRefreshDate("");
        component.setQueryUniqueIdentifier(query.getUniqueIdentifier());
        final XlsExportServiceRequest request = new XlsExportServiceRequest();
        request.setExportSubType(XlsExportSubTypeEnum.csv);
        request.setDateTime("");
        request.setComponents(new ComponentDescriptor[] {component});
        final ExportServiceResponse response = (ExportServiceResponse) session.export(request);
        assertEquals("Region,Amount,Quantity\r\nEurope,1332,22\r\nAmerica,2932,46\r\n",
                new String(response.getBinaryData(), StandardCharsets.UTF_8));
    }

    @Test
    public void anUnknownConnectionFailsWithTheDeclaredConnectionException() throws Exception
    {
        final Session session = client.openSession(Locale.US, USER);
        try
        {
            session.openCube(new GenericDescriptor(Catalog.PROVIDER, Catalog.SERVER, "Budget", "", false,
                    GenericDescriptorNodeTypeEnum.CUBE), AuthenticationType.ENTERPRISE);
            fail("the server holds no connection Budget");
        }
        catch (final ConnectionException expected)
        {
            assertEquals("Unknown connection: Budget", expected.getMessage());
        }
    }
}
