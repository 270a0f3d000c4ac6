/*
 * Runs the Essbase driver end to end through ConnectionManager on the Sample.Basic outline. It
 * covers sign-on and a refused password, server connections and cube connections, and outline
 * browsing. It also covers member-set queries, generated MDX text with the cell values it returns,
 * and calculated measures, filters, sorts and chunked reads. Each test that opens a connection
 * through connect or directly keeps it in the connection field, so the @After method closes it
 * even when an assertion fails midway. One test uses the driver's ODA layer directly and closes
 * that connection itself.
 */
package com.torvevia.multidimensional.data.admin.essbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.DataSort;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.MemberSequence;

/**
 * The Essbase driver through the data API's ConnectionManager, against the in-process Essbase
 * stand-in (stubs/essbase-japi: Sample.Basic, user admin / password).
 */
public class EssbaseDriverTest
{
    /**
     * Properties follow the semicolon, separated by commas; connect appends USER and PASSWORD so
     * each test can vary the password.
     */
    private static final String URI = "X:essbase://127.0.0.1;PROVIDER=ESSBASE11.X,CATALOG=Sample,CUBE=Basic";

    /**
     * Holds the connection the current test opened through the data API; null when none is open.
     */
    private Connection connection;

    private Connection connect(String password) throws Exception
    {
        connection = ConnectionManager.createConnection(
            ConnectionManager.createConnectionSpecification(URI + ",USER=admin,PASSWORD=" + password));
        connection.open();
        return connection;
    }

    @After
    public void close()
    {
        // Null after a test that opened nothing through this field, such as the ODA-level
        // hierarchy test.
        if ( connection != null )
        {
            connection.close();
        }
    }

    @Test
    public void connectsAndRefusesAWrongPassword() throws Exception
    {
        List<String> drivers = new ArrayList<String>();
        for ( Driver driver : ConnectionManager.getDrivers() )
        {
            drivers.add(driver.getName());
        }
        // The driver list is the assertion message, so a failure shows which drivers were
        // registered.
        assertTrue(drivers.toString(), drivers.contains("ESSBASE11.X"));

        Cube cube = connect("password").getCube();
        assertEquals("Basic", cube.getName());
        // Closed and cleared here so the failing connect below can reuse the field without the
        // first connection being closed twice.
        connection.close();
        connection = null;

        try
        {
            connect("wrong");
            fail("a wrong password must not sign on");
        }
        catch ( AuthenticationException e )
        {
            // Only AuthenticationException is caught; the driver must report ESS-00006 for a
            // refused sign-on.
            assertEquals("ESS-00006", e.getCode());
        }
    }

    @Test
    public void serverConnectionListsCatalogsAndHasNoCatalogOfItsOwn() throws Exception
    {
        // Without CATALOG and CUBE the specification yields a SERVER connection rather than one
        // bound to a cube.
        connection = ConnectionManager.createConnection(ConnectionManager.createConnectionSpecification(
            "X:essbase://127.0.0.1;PROVIDER=ESSBASE11.X,USER=admin,PASSWORD=password"));
        connection.open();
        assertEquals(ConnectionType.SERVER, connection.getConnectionType());
        // get(0) runs before the size check, so an empty catalog list would fail with
        // IndexOutOfBoundsException, not with the size assertion.
        Catalog sample = connection.getCatalogs().get(0);
        assertEquals(1, connection.getCatalogs().size());
        assertEquals("Basic", sample.getCubes().get(0).getName());
        try
        {
            // A server connection has no single catalog, so getCatalog must raise
            // ConnectionException with ESS-00008.
            connection.getCatalog();
            fail("a server connection names no catalog");
        }
        catch ( ConnectionException e )
        {
            assertEquals("ESS-00008", e.getCode());
        }
    }

    @Test
    public void hierarchyKnowsItsOutlineMembers() throws Exception
    {
        // Works below the public API on the driver's ODA connection with empty extra properties;
        // the connection is not in the field, so the finally block closes it.
        EssbaseConnectionManagerImpl manager = new EssbaseConnectionManagerImpl();
        OdaConnection oda = manager.createOdaConnection(manager.createOdaConnectionSpecification(
            URI + ",USER=admin,PASSWORD=password"), new Properties());
        oda.open();
        try
        {
            OdaHierarchy year = oda.getCube().getDimension("[Year]").getHierarchies().get(0);
            // hasMember takes unique names; a shared member is named through its parent, as in
            // [Diet].[Diet Cola].
            assertTrue(year.hasMember("[Qtr1]"));
            assertFalse(year.hasMember("[Qtr9]"));
            assertTrue(oda.getCube().getDimension("[Product]").getHierarchies().get(0).hasMember("[Diet].[Diet Cola]"));
        }
        finally
        {
            oda.close();
        }
    }

    @Test
    public void browsesTheOutline() throws Exception
    {
        Cube cube = connect("password").getCube();
        List<String> dimensions = new ArrayList<String>();
        for ( Dimension dimension : cube.getDimensions() )
        {
            dimensions.add(dimension.getName());
        }
        assertEquals("[Year, Measures, Market, Product]", dimensions.toString());

        Hierarchy year = cube.getDimension("[Year]").getDefaultHierarchy();
        List<String> levels = new ArrayList<String>();
        for ( Level level : year.getLevels() )
        {
            levels.add(level.getName());
        }
        // Level 0 is the top generation, so Qtr1 below reports level 1 and its parent is the Year
        // member.
        assertEquals("[Year, Quarter, Month]", levels.toString());

        Member qtr1 = year.getMember("[Qtr1]");
        assertEquals("Qtr1", qtr1.getName());
        assertEquals("Quarter 1", qtr1.getCaption());
        assertEquals(1, qtr1.getLevel());
        assertEquals(2, qtr1.getChildCount());
        assertEquals("Year", qtr1.getParent().getName());

        Member shared = cube.getDimension("[Product]").getDefaultHierarchy().getMember("[Diet].[Diet Cola]");
        assertEquals("Diet Cola", shared.getName());
        assertEquals("Diet", shared.getParent().getName());

        assertEquals("[[Measures]=Measures, [Profit]=Gross Profit, [Sales]=Total Sales, [COGS]=Cost of Goods Sold]",
                     measures(cube));
        // The first RRI receiver is the alias-table one; its processRRI map lists the table names
        // under "tables".
        IReceiverForCube aliases = cube.createCubeView().getRRIReceivers().get(0);
        assertEquals("AliasTable", aliases.getName());
        assertEquals("[Default, Long Names]", aliases.processRRI().get("tables").toString());
        // Opening the cube by the alias table name changes each measure caption to name, dash,
        // alias, as compared with the default captions above.
        assertEquals("[[Measures]=Measures - Measures, [Profit]=Profit - Gross Profit, [Sales]=Sales - Total Sales, "
                     + "[COGS]=COGS - Cost of Goods Sold]", measures(connection.getCube("Long Names")));
    }

    @Test
    public void queriesAMemberSet() throws Exception
    {
        Hierarchy product = connect("password").getCube().getDimension("[Product]").getDefaultHierarchy();
        // CreateSet.EMPTY starts with no members; the result below comes back in outline order,
        // not insertion order, so [Cola], added last, comes first.
        MemberSet set = product.createMemberSet(CreateSet.EMPTY);
        set.addMember("[Diet]");
        set.addDescendants("[Diet]", 1, false);
        set.addMember("[Cola]");
        MemberSequence sequence = set.query().getSequence();
        MemberCursor cursor = sequence.getCursor();
        List<String> members = new ArrayList<String>();
        while ( cursor.next() )
        {
            members.add(cursor.getUniqueName() + ":" + cursor.getCaption() + ":" + cursor.getLevelIndex());
        }
        // the shared Diet Cola under Diet is named by its parent
        assertEquals("[[Cola]:Cola:2, [Diet]:Diet Drinks:1, [Diet].[Diet Cola]:Diet Cola:2]", members.toString());
    }

    @Test
    public void queriesACubeView() throws Exception
    {
        Cube cube = connect("password").getCube();
        CubeView view = cube.createCubeView();
        List<Axis> axes = view.getAxes();
        MemberSet quarters = hierarchy(cube, "[Year]").createMemberSet(CreateSet.EMPTY);
        quarters.addMember("[Qtr1]");
        quarters.addMember("[Qtr2]");
        // addAxisHierarchy at position 0 returns the axis hierarchy; its view member set is
        // cleared first so that only the members added here define the columns.
        MemberSet columns = axes.get(0).addAxisHierarchy(hierarchy(cube, "[Year]"), 0).getViewMemberSet();
        columns.clear();
        // Adds the members one generation below each quarter; with two children per quarter this
        // gives four columns, and with two rows the grid holds 4 × 2 = 8 cells.
        columns.addDescendants(quarters, 1, false);
        MemberSet rows = axes.get(1).addAxisHierarchy(hierarchy(cube, "[Market]"), 0).getViewMemberSet();
        rows.clear();
        rows.addMember("[East]");
        rows.addMember("[CA]");
        // Axis 2 is the slicer; each slice call appends a hierarchy, so Sales then Diet Cola
        // become the WHERE tuple ([Sales], [Diet Cola]) checked below.
        slice(axes.get(2), hierarchy(cube, "[Measures]"), "[Sales]");
        slice(axes.get(2), hierarchy(cube, "[Product]"), "[Diet Cola]");

        view.addCellProperty(CellProperty.FORMATTED_VALUE);
        Properties hints = new Properties();
        hints.put("NO_RANGE_CALCULATION", "true");
        // Starts {0,0} and ends {3,1} cover column positions 0 to 3 and row positions 0 to 1, the
        // whole grid; NO_RANGE_CALCULATION keeps the text from being cut to a range.
        String mdx = view.toQueryText(hints, new int[] { 0, 0 }, new int[] { 3, 1 });
        // Essbase dialect: bare member names and the member properties the driver reads
        assertTrue(mdx, mdx.contains("Hierarchize({[East],[CA]}) DIMENSION PROPERTIES MEMBER_TYPE, GEN_NUMBER, "
                                     + "MEMBER_UNIQUE_NAME, MEMBER_CAPTION, CHILDREN_COUNT, ANCESTOR_NAMES, SHARED_FLAG ON ROWS"));
        assertTrue(mdx, mdx.endsWith("FROM [Sample].[Basic] WHERE ([Sales], [Diet Cola])"));
        // the Essbase plan: Descendants of a set becomes Generate over a named set
        // (MapDescendantWithSetToDescendant), and the cell property asked for is dropped
        // (RemoveCellPropertiesQueryPlan)
        assertTrue(mdx, mdx.startsWith("WITH SET [__DWS_HELPER_"));
        assertTrue(mdx, mdx.contains("] AS '{[Qtr1],[Qtr2]}' SELECT  Hierarchize(Generate({[__DWS_HELPER_"));
        assertTrue(mdx, mdx.contains("].Current.Item(0), 1, SELF)}, ALL))"));
        assertFalse(mdx, mdx.contains("CELL PROPERTIES"));

        // Unlike toQueryText, query() sends the view to the server and returns the cells.
        Dataset dataset = view.query().getDataset();
        DatasetCursor cursor = dataset.getCursor();
        List<String> cells = new ArrayList<String>();
        Cell first = null;
        while ( cursor.next() )
        {
            Cell cell = cursor.getCell();
            first = first == null ? cell : first;
            // A NULL status stands for an empty cell and is shown as #Missing; only the eighth
            // cell below is empty.
            cells.add(cell.getStatus() == CellStatus.NULL ? "#Missing" : cell.getFormattedValue());
        }
        assertEquals("[140.0, 140.0, 155.0, 150.0, 70.0, 75.0, 72.0, #Missing]", cells.toString());

        // The cube reports no drill-through, yet Cell.drillThrough still exists and throws; the
        // first cell kept from the loop is used to check the message.
        assertFalse(cube.supportsDrillThrough());
        try
        {
            first.drillThrough();
            fail("drill-through is not implemented by the Essbase driver");
        }
        catch ( UnsupportedOperationException e )
        {
            assertEquals("Not implemented yet", e.getMessage());
        }
    }

    @Test
    public void queriesACalculatedMeasure() throws Exception
    {
        Cube cube = connect("password").getCube();
        Hierarchy measures = hierarchy(cube, "[Measures]");
        // The calculation's unique name, not an expression, is what later places it on the column
        // axis.
        Calculation margin = measures.addCalculation(cube.createScalarExpression("[Sales] - [COGS]"), null, null);
        CubeView view = cube.createCubeView();
        MemberSet columns = view.getAxes().get(0).addAxisHierarchy(measures, 0).getViewMemberSet();
        columns.clear();
        columns.addMember("[Measures]");
        columns.addMember("[Sales]");
        columns.addMember(margin.getUniqueName());
        MemberSet rows = view.getAxes().get(1).addAxisHierarchy(hierarchy(cube, "[Market]"), 0).getViewMemberSet();
        rows.clear();
        rows.addMember("[East]");
        rows.addMember("[West]");
        // a top-level calculation is placed on the axis by IIF(NonEmptyCount(Filter(.., IsGeneration(..))) = 0, ..);
        // Product is the slicer: its total counts the shared Diet Cola once
        assertEquals("[848.0, 1460.0, 848.0, 465.0, 862.0, 465.0]", cells(view, new Properties()).toString());
    }

    @Test
    public void sortsFiltersAndReadsACubeViewInChunks() throws Exception
    {
        Cube cube = connect("password").getCube();
        Hierarchy market = hierarchy(cube, "[Market]");
        CubeView view = cube.createCubeView();
        MemberSet columns = view.getAxes().get(0).addAxisHierarchy(hierarchy(cube, "[Year]"), 0).getViewMemberSet();
        columns.clear();
        columns.addMember("[Qtr1]");
        columns.addMember("[Qtr2]");
        AxisHierarchy rows = view.getAxes().get(1).addAxisHierarchy(market, 0);
        // Adds the descendants two generations below Market; the true flag's effect shows in the
        // result, which lists Market and the regions as well as cities.
        rows.getViewMemberSet().addDescendants("[Market]", 2, true);
        slice(view.getAxes().get(2), hierarchy(cube, "[Measures]"), "[Sales]");
        // the best city of each region by Sales, then all rows by Qtr1 Sales, descending
        rows.addFilter("[Sales]", market.getLevel("[Market].[City]"), FilterOperator.TOP_COUNT, 1);
        // The sort orders rows by the value of the tuple ([Sales], [Qtr1]) and does nothing until
        // setActive(true).
        DataSort sort = view.getAxes().get(1).getDataSort();
        sort.setDataContext(cube.createTupleExpression("([Sales], [Qtr1])"));
        sort.setSortDirection(SortDirection.DESCENDING);
        sort.setActive(true);
        Properties chunks = new Properties();
        // A chunk limit of 2 makes the driver fetch the result in parts rather than in one query.
        chunks.setProperty("QUERY_CHUNK_MAX_SIZE", "2");
        assertTrue(view.toQueryText(chunks, null, null).contains(" Order(Intersect("));
        // Market, East, West, CA, NY; read a row at a time through Subset
        List<String> cells = cells(view, chunks);
        // Five rows by two quarters gives ten cells; the Qtr1 values 1150, 695, 455, 455 and 395
        // show the descending sort.
        assertEquals("[1150.0, 1172.0, 695.0, 765.0, 455.0, 407.0, 455.0, 407.0, 395.0, 433.0]", cells.toString());

        // Filters are removed by their unique name; the descendants and the active sort stay in
        // place for the next query.
        rows.removeFilter(rows.getFilters().get(0).getUniqueName());
        rows.addFilter("[Sales]", market.getLevel("[Market].[City]"), FilterOperator.LESS_THAN, 700);
        // Boston is the only city below 700
        assertEquals("[1150.0, 1172.0, 695.0, 765.0, 300.0, 332.0]", cells(view, new Properties()).toString());
    }

    /**
     * Runs the view with the given hints and returns each cell's formatted value, with #Missing
     * for NULL cells.
     */
    private static List<String> cells(CubeView view, Properties hints) throws Exception
    {
        DatasetCursor cursor = view.query(hints).getDataset().getCursor();
        List<String> cells = new ArrayList<String>();
        while ( cursor.next() )
        {
            cells.add(cursor.getCell().getStatus() == CellStatus.NULL ? "#Missing" : cursor.getCell().getFormattedValue());
        }
        return cells;
    }

    /**
     * Pairs each measure's unique name with its caption, in the order the cube returns them.
     */
    private static String measures(Cube cube)
    {
        List<String> measures = new ArrayList<String>();
        for ( Measure measure : cube.getMeasures() )
        {
            measures.add(measure.getUniqueName() + "=" + measure.getCaption());
        }
        return measures.toString();
    }

    private static Hierarchy hierarchy(Cube cube, String dimension)
    {
        return cube.getDimension(dimension).getDefaultHierarchy();
    }

    private static void slice(Axis axis, Hierarchy hierarchy, String member) throws Exception
    {
        // Appends the hierarchy after those already on the axis and sets its active slice to the
        // member found by unique name; on the slicer axis each call adds one coordinate of the
        // WHERE tuple.
        axis.addAxisHierarchy(hierarchy, axis.getAxisHierarchies().size()).setActiveSlice(hierarchy.getMember(member));
    }
}
