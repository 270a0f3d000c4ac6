/*
 * Runs the data layer's SSAS driver end to end against an in-process XmlaServer, which is started
 * fresh before each test and stopped after it. Most tests go through open(), which builds a
 * connection from ConnectionManager, stores it in the shared connection field and opens the cube.
 * The tests then browse metadata, build member sets and cube views, or run MDX and drill-through.
 * stop() closes that field if it is set, so tests that close their own connection set it back to
 * null, and the XMLA-level test keeps its connection out of the field altogether. cells and names
 * flatten results to strings such as "col x row = value", so whole results can be compared as
 * lists.
 */
package com.torvevia.multidimensional.data.ssas;

import static org.junit.Assert.*;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.NamedSet;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.DataSort;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.IProviderRawDataCell;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.ResultSet;
import com.torvevia.multidimensional.data.result.Tuple;
import com.torvevia.multidimensional.data.ssas.admin.SsasConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.transport.SoapFaultException;
import com.torvevia.multidimensional.stubs.xmla.XmlaServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Driver list, connection open/close, metadata browsing, member sets, calculated members, cube views,
 * MDX statements and drill-through, through ConnectionManager and the SSAS driver, against the XMLA
 * server stand-in.
 */
public class SsasDriverTest {

    /**
     * Replaced by each start(); anonymousConnectionOpensWithoutCredentials stops it and assigns a
     * second server, so stop() always stops the last one started.
     */
    private XmlaServer server;
    /**
     * Stays null for tests that never open a connection through ConnectionManager; stop() only
     * closes it when it is non-null.
     */
    private Connection connection;

    @Before
    public void start() throws Exception {
        // The server accepts only the user name and password that open("demo") and
        // driversSpecificationOpenClose send, so wrongPasswordIsAuthenticationError gets its 401
        // from any other password.
        server = XmlaServer.start(0, "demo", "demo");
    }

    @After
    public void stop() {
        if (connection != null) {
            // The connection is closed before the server stops, so the close still reaches a
            // running server; driversSpecificationOpenClose shows that a close ends the server
            // session.
            connection.close();
        }
        server.stop();
    }

    static String uri(XmlaServer server, String provider) {
        return "oda:xmla://" + server.getUrl() + ";PROVIDER=" + provider + ",CATALOG=Demo,CUBE=Sales";
    }

    /**
     * The connection is stored in the field before open() is called, so if open throws (as with a
     * wrong password) stop() still closes it; the cube must be opened before callers read
     * dimensions or create views.
     */
    private Cube open(String password) throws Exception {
        ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(uri(server, "MSOLAP.5"));
        spec.authenticateWithPassword("demo", password);
        connection = ConnectionManager.createConnection(spec);
        connection.open();
        Cube cube = connection.getCube();
        cube.open();
        return cube;
    }

    /** Every cell of a result as "col-tuple x row-tuple = value", in cursor order. */
    static List<String> cells(ResultSet result) throws Exception {
        // Cells come back in the dataset cursor's order, which the index-based asserts in
        // cubeViewAxesFilterSortChunked depend on.
        List<String> cells = new ArrayList<String>();
        DatasetCursor cursor = result.getDataset().getCursor();
        while (cursor.next()) {
            // A one-axis result has no row tuple, so its entries read like
            // "[Product].[Drinks].[Beer] = 3,416.00", with no " x " part.
            Tuple rowTuple = result.getViewAxisCount() > 1 ? cursor.getTuple(1) : null;
            String row = rowTuple == null ? "" : " x " + names(rowTuple);
            // The formatted value is used, so expectations carry the server's formatting, e.g.
            // thousands separators and two decimals for Sales but none for Units.
            cells.add(names(cursor.getTuple(0)) + row + " = " + cursor.getCell().getFormattedValue());
        }
        return cells;
    }

    static String names(Tuple tuple) throws Exception {
        StringBuilder b = new StringBuilder();
        MemberCursor m = tuple.getMemberCursor();
        while (m.next()) {
            // Unique names are joined by a comma with no space; the builder is empty only before
            // the first name, so no comma comes first.
            b.append(b.length() == 0 ? "" : ",").append(m.getUniqueName());
        }
        return b.toString();
    }

    @Test
    public void driversSpecificationOpenClose() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Driver d : ConnectionManager.getDrivers()) {
            names.add(d.getName());
        }
        // containsAll lets the driver list hold more entries than these three; the list itself is
        // the failure message.
        assertTrue(names.toString(), names.containsAll(List.of("MSOLAP.4", "MSOLAP.5", "MSOLAP.7")));

        // The specification parser must split the string from uri() back into provider, server
        // URL, catalog and cube.
        ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(uri(server, "MSOLAP.7"));
        assertEquals("MSOLAP.7", spec.getProvider());
        assertEquals(server.getUrl(), spec.getServer());
        assertEquals("Demo", spec.getCatalog());
        assertEquals("Sales", spec.getCube());

        spec.authenticateWithPassword("demo", "demo");
        connection = ConnectionManager.createConnection(spec);
        connection.open();
        // One open connection equals one server session, and the server records the basic-auth
        // user as "basic:<user>".
        assertEquals(1, server.getSessionCount());
        assertEquals("basic:demo", server.getLastAuthentication());
        connection.close();
        // Already closed here; clearing the field keeps stop() from closing it a second time.
        connection = null;
        assertEquals(0, server.getSessionCount());
    }

    @Test
    public void browseMetadata() throws Exception {
        Cube cube = open("demo");
        assertEquals("Demo", connection.getCatalog().getUniqueName());
        assertEquals("Sales", connection.getCatalog().getCubes().get(0).getName());

        List<String> dims = new ArrayList<String>();
        cube.getDimensions().forEach(d -> dims.add(d.getUniqueName()));
        // The order of the dimensions is part of the expectation, with [Measures] first.
        assertEquals(List.of("[Measures]", "[Time]", "[Product]", "[Market]"), dims);

        Hierarchy market = cube.getDimension("[Market]").getDefaultHierarchy();
        List<String> levels = new ArrayList<String>();
        for (Level l : market.getLevels()) {
            levels.add(l.getName() + ":" + l.getCardinality());
        }
        // Each entry is "name:cardinality": the (All) level has one member, Region two and City
        // four.
        assertEquals(List.of("(All):1", "Region:2", "City:4"), levels);
        assertEquals("Geography", market.getProperty("HIERARCHY_DISPLAY_FOLDER").getStringValue());

        Member boston = market.getMember("[Market].[East].[Boston]");
        assertEquals("Boston", boston.getCaption());
        // Levels count from 0 at (All), so a City member such as Boston is at level 2, under its
        // Region at level 1.
        assertEquals(2, boston.getLevel());
        assertEquals("[Market].[East]", boston.getParent().getUniqueName());
        assertEquals(2, boston.getParent().getChildCount());
        assertEquals("[Market].[All Markets]", market.getDefaultMember().getUniqueName());

        List<String> measures = new ArrayList<String>();
        for (Measure m : cube.getMeasures()) {
            measures.add(m.getUniqueName());
        }
        // Measures are listed in cube order, and only these three appear.
        assertEquals(List.of("[Measures].[Sales]", "[Measures].[Units]", "[Measures].[Cost]"), measures);
        assertEquals("Amounts", cube.getMeasure("[Measures].[Cost]").getProperty("MEASURE_DISPLAY_FOLDER").getStringValue());

        // Named sets are looked up by plain name, not by bracketed unique name.
        NamedSet set = cube.getNamedSet("Top Sellers");
        assertEquals("Highlights", set.getDisplayFolder());
        assertEquals(1, cube.getNamedSets().size());
    }

    /** A connection with aggressive metadata loading; the caller closes it. */
    private XmlaConnection openAggressive() throws Exception {
        ConnectionManager.getDrivers(); // registers the SSAS drivers
        XmlaConnectionSpecification spec = XmlaConnectionSpecification.getInstance(
                uri(server, "MSOLAP.5") + ",AGGRESSIVE_METADATA_LOADING=true");
        spec.authenticateWithPassword("demo", "demo");
        // Built without ConnectionManager, so the connection field stays null and only the
        // caller's close() ends this session.
        XmlaConnection xmla = SsasConnection.getInstance(spec);
        xmla.open();
        return xmla;
    }

    /**
     * The catalog is always Demo; an empty hierarchy name is passed through as given, and callers
     * use it to ask for every hierarchy of the dimension.
     */
    private static DiscoverRestrictions restrictions(String cube, String dimension, String hierarchy) {
        DiscoverRestrictions r = DiscoverRestrictions.getInstance();
        r.setCatalogName("Demo");
        r.setCubeName(cube);
        r.setDimensionUniqueName(dimension);
        r.setHierarchyUniqueName(hierarchy);
        return r;
    }

    @Test
    public void aggressiveCachesServeOnlyTheirCube() throws Exception {
        XmlaConnection xmla = openAggressive();
        try {
            // One hierarchy and three levels for [Market], matching the metadata that
            // browseMetadata reads through the Cube API.
            assertEquals(1, xmla.getHierarchies(restrictions("Sales", "[Market]", "")).size());
            assertEquals(3, xmla.getLevels(restrictions("Sales", "[Market]", "[Market]")).size());
            // the server has no cube Budget: neither the [Time] metadata cached for Sales nor null comes back
            assertEquals(0, xmla.getHierarchies(restrictions("Budget", "[Time]", "")).size());
            assertEquals(0, xmla.getLevels(restrictions("Budget", "[Time]", "[Time]")).size());
        } finally {
            // Closed here because stop() never sees this connection.
            xmla.close();
        }
    }

    @Test
    public void memberSetReadWithCursor() throws Exception {
        Cube cube = open("demo");
        Level city = cube.getDimension("[Market]").getDefaultHierarchy().getLevel("[Market].[City]");
        // Starts from every City member and then removes Denver, so three of the four cities
        // remain, in hierarchy order.
        MemberSet set = city.createMemberSet(CreateSet.ALL);
        set.removeMember("[Market].[West].[Denver]");
        MemberCursor cursor = set.query().getSequence().getCursor();
        List<String> members = new ArrayList<String>();
        while (cursor.next()) {
            // Each entry reads "unique<parent", e.g. "[Market].[West].[Seattle]<[Market].[West]".
            members.add(cursor.getUniqueName() + "<" + cursor.getParentUniqueName());
        }
        assertEquals(List.of("[Market].[East].[Boston]<[Market].[East]", "[Market].[East].[New York]<[Market].[East]",
                "[Market].[West].[Seattle]<[Market].[West]"), members);
    }

    @Test
    public void calculatedMemberInQuery() throws Exception {
        Cube cube = open("demo");
        Hierarchy product = cube.getDimension("[Product]").getDefaultHierarchy();
        // a top-level calculation: the view's named set decides on showing it by Count(..., EXCLUDEEMPTY), which reads cells
        Calculation beerAndWine = product.addCalculation(
                cube.createScalarExpression("[Product].[Drinks].[Beer] + [Product].[Drinks].[Wine]"), null, null);
        CubeView view = cube.createCubeView();
        // Only axis 0 is filled, so cells() gives single-tuple entries with no row part.
        AxisHierarchy rows = view.getAxes().get(0).addAxisHierarchy(product, 0);
        rows.getViewMemberSet().addMember("[Product].[Drinks]");
        rows.getViewMemberSet().addDescendants("[Product].[Drinks]", 1, false);
        Properties unchunked = new Properties();
        // With chunking off, toQueryText returns one statement, and the calculation's WITH MEMBER
        // clause must open it.
        unchunked.setProperty("QUERY_CHUNKING_ENABLED", "false");
        assertTrue(view.toQueryText(unchunked, null, null).startsWith("WITH MEMBER " + beerAndWine.getUniqueName()
                + " AS ([Product].[Drinks].[Beer]+[Product].[Drinks].[Wine])"));
        List<String> cells = cells(view.query(unchunked));
        // The calculated member comes last; 15,452.00 is Beer plus Wine, and with Beer at 3,416.00
        // Wine's cell is 12,036.00.
        assertEquals(beerAndWine.getUniqueName() + " = 15,452.00", cells.get(cells.size() - 1));
        assertEquals("[Product].[Drinks].[Beer] = 3,416.00", cells.get(2));
        // default hints: chunked, so the axis-extent count query runs first
        assertEquals(cells, cells(view.query(new Properties())));
    }

    @Test
    public void cubeViewAxesFilterSortChunked() throws Exception {
        Cube cube = open("demo");
        CubeView view = cube.createCubeView();
        Hierarchy time = cube.getDimension("[Time]").getDefaultHierarchy();
        Hierarchy product = cube.getDimension("[Product]").getDefaultHierarchy();
        AxisHierarchy cols = view.getAxes().get(0).addAxisHierarchy(time, 0);
        // Level 1 descendants of the All member give the years on the columns.
        cols.getViewMemberSet().addDescendants("[Time].[All Time]", 1, false);
        AxisHierarchy rows = view.getAxes().get(1).addAxisHierarchy(product, 0);
        rows.getViewMemberSet().addMember("[Product].[Drinks]");
        rows.getViewMemberSet().addDescendants("[Product].[Drinks]", 1, false);
        // Keeps the top 2 members of the Product level by Sales; in the expected MDX this becomes
        // TopCount inside Generate over the Category members.
        rows.addFilter("[Measures].[Sales]", product.getLevel("[Product].[Product]"), FilterOperator.TOP_COUNT, 2);
        DataSort sort = view.getAxes().get(1).getDataSort();
        // The rows are ordered by each row's value at this tuple, which shows up as the Order(...,
        // DESC) around the row set.
        sort.setDataContext(cube.createTupleExpression("([Measures].[Sales], [Time].[2024])"));
        sort.setSortDirection(SortDirection.DESCENDING);
        sort.setActive(true);

        Properties unchunked = new Properties();
        unchunked.setProperty("QUERY_CHUNKING_ENABLED", "false");
        // Exact text of the generated statement, spacing included; VisualTotals wraps the filtered
        // set so parent rows total only the children that pass the filter.
        assertEquals("SELECT  Distinct(Hierarchize(AddCalculatedMembers(DrillDownMember([Time].[(All)].Members,"
                + " {[Time].[All Time]})))) DIMENSION PROPERTIES MEMBER_TYPE, PARENT_UNIQUE_NAME ON COLUMNS , "
                + " Order(Intersect(Hierarchize(AddCalculatedMembers(DrillDownMember(Union([Product].[(All)].AllMembers,"
                + " {[Product].[Drinks]}), {[Product].[Drinks]}))), VisualTotals(Distinct(Hierarchize(AddCalculatedMembers("
                + "Union(Generate({Generate({[Product].[Category].AllMembers}, {TopCount(Descendants([Product].CurrentMember,"
                + " [Product].[Product], SELF), 2, [Measures].[Sales])})}, {Union(Ascendants([Product].CurrentMember),"
                + " Descendants([Product].CurrentMember, 0, AFTER))}), Except([Product].AllMembers, Generate("
                + "{[Product].[Product].AllMembers}, {Union(Ascendants([Product].CurrentMember),"
                + " Descendants([Product].CurrentMember, 0, AFTER))})))))))), ([Measures].[Sales], [Time].[2024]), DESC)"
                + " DIMENSION PROPERTIES MEMBER_TYPE, PARENT_UNIQUE_NAME ON ROWS FROM [Sales]",
                view.toQueryText(unchunked, null, null));
        List<String> whole = cells(view.query(unchunked));
        // Juice is filtered out (top 2 products by Sales); Wine sorts before Beer on 2024 Sales
        assertEquals(12, whole.size());
        // 8,304.00 equals 6,288.00 + 2,016.00, the two surviving children below.
        assertEquals("[Time].[2024] x [Product].[Drinks] = 8,304.00", whole.get(5)); // a visual total: Wine + Beer
        assertEquals("[Time].[2024] x [Product].[Drinks].[Wine] = 6,288.00", whole.get(8));
        assertEquals("[Time].[2024] x [Product].[Drinks].[Beer] = 2,016.00", whole.get(11));
        Properties chunked = new Properties();
        // A chunk size of 4 forces the query into pieces; the pieced result must equal the
        // single-statement one.
        chunked.setProperty("QUERY_CHUNK_MAX_SIZE", "4");
        assertEquals(whole, cells(view.query(chunked)));
        // The last statement the server received shows that chunking really happened, through
        // Subset(; the statement is also the failure message.
        assertTrue(server.getLastStatement(), server.getLastStatement().contains("Subset("));
    }

    @Test
    public void statementAndDrillthrough() throws Exception {
        Cube cube = open("demo");
        ResultSet result = connection.createStatement().executeQuery(
                "SELECT {[Measures].[Sales], [Measures].[Units]} ON 0, [Market].[Region].Members ON 1 FROM [Sales]");
        // Measures run across axis 0 and regions down axis 1, so cells go Sales then Units for
        // East, then the same for West.
        assertEquals(List.of("[Measures].[Sales] x [Market].[East] = 13,922.00", "[Measures].[Units] x [Market].[East] = 2,440",
                "[Measures].[Sales] x [Market].[West] = 12,940.50", "[Measures].[Units] x [Market].[West] = 2,213"),
                cells(result));

        CubeView view = cube.createCubeView();
        Hierarchy market = cube.getDimension("[Market]").getDefaultHierarchy();
        AxisHierarchy cols = view.getAxes().get(0).addAxisHierarchy(market, 0);
        cols.getViewMemberSet().addMember("[Market].[West].[Seattle]");
        // Removing the All member leaves Seattle as the only column member, so drill-through
        // covers Seattle's facts alone.
        cols.getViewMemberSet().removeMember("[Market].[All Markets]");
        IProviderRawResultSet rows = view.queryDrillthrough(new Properties());
        // Drill-through rows arrive in the background; this polls for up to 100 × 50 ms = 5 s and
        // then reads whatever has arrived.
        for (int i = 0; i < 100 && !rows.isFetchCompleted(); i++) {
            Thread.sleep(50);
        }
        // Copied into a list before the loop below reads it.
        List<IProviderRawDataCell> drilled = new ArrayList<IProviderRawDataCell>(rows.getBlockingCells());
        // With empty properties the driver adds MAXROWS 10000 to the statement.
        assertTrue(server.getLastStatement(), server.getLastStatement().startsWith("DRILLTHROUGH MAXROWS 10000 SELECT"));
        assertEquals(List.of("Year", "Quarter", "Category", "Product", "Region", "City", "Sales", "Units", "Cost"),
                rows.getColumns());
        // Every City cell must be Seattle; the Sales cells come as xsd:double strings, and they
        // are parsed and summed.
        double sales = 0;
        for (IProviderRawDataCell c : drilled) {
            if (c.getColumnName().equals("City")) {
                assertEquals("Seattle", c.getString());
            } else if (c.getColumnName().equals("Sales")) {
                assertEquals("xsd:double", c.getDataType());
                sales += Double.parseDouble(c.getString());
            }
        }
        // the drilled fact rows add up to the cell of Seattle
        ResultSet seattle = connection.createStatement().executeQuery(
                "SELECT {[Measures].[Sales]} ON 0 FROM [Sales] WHERE ([Market].[West].[Seattle])");
        DatasetCursor cell = seattle.getDataset().getCursor();
        assertTrue(cell.next());
        // The summed fact rows must match the aggregated cell to within 1e-9.
        assertEquals(cell.getCell().getDouble(), sales, 1e-9);
    }

    @Test
    public void drillthroughOf101RowsHasColumns() throws Exception {
        Cube cube = open("demo");
        CubeView view = cube.createCubeView();
        view.getAxes().get(0).addAxisHierarchy(cube.getDimension("[Market]").getDefaultHierarchy(), 0);
        Properties maxRows = new Properties();
        // MAX_ROWS replaces the 10000 default; 101 is one above a hundred rows.
        maxRows.setProperty("MAX_ROWS", "101");
        IProviderRawResultSet rows = view.queryDrillthrough(maxRows);
        for (int i = 0; i < 100 && !rows.isFetchCompleted(); i++) {
            Thread.sleep(50);
        }
        // The property is reported back by getMaxRowcount, and the column list matches the
        // unrestricted drill-through in statementAndDrillthrough.
        assertEquals(101, rows.getMaxRowcount());
        assertEquals(List.of("Year", "Quarter", "Category", "Product", "Region", "City", "Sales", "Units", "Cost"),
                rows.getColumns());
    }

    @Test
    public void anonymousConnectionOpensWithoutCredentials() throws Exception {
        // The server from start() is stopped and replaced by one created with empty credentials;
        // stop() then stops the replacement.
        server.stop();
        server = XmlaServer.start(0, "", "");
        // No authenticateWithPassword call, so the specification carries no credentials.
        connection = ConnectionManager.createConnection(
                ConnectionManager.createConnectionSpecification(uri(server, "MSOLAP.5")));
        connection.open();
        assertEquals("Sales", connection.getCube().getName());
        // The server records no authentication for an anonymous open.
        assertNull(server.getLastAuthentication());
    }

    @Test
    public void wrongPasswordIsAuthenticationError() throws Exception {
        try {
            open("wrong");
            fail("opened with a wrong password");
        } catch (AuthenticationException e) {
            // The failed HTTP exchange surfaces as AuthenticationException, and its message
            // carries the 401 status.
            assertTrue(e.getMessage(), e.getMessage().contains("401"));
        }
    }

    @Test
    public void rejectedMdxSurfacesAsDriverException() throws Exception {
        open("demo");
        try {
            // The server rejects an unknown measure.
            connection.createStatement().executeQuery("SELECT {[Measures].[Nope]} ON 0 FROM [Sales]");
            fail("the server accepted bad MDX");
        } catch (ServerException e) {
            // The driver wraps the server's SOAP fault as the cause of a ServerException whose
            // message names the offending member.
            assertTrue(e.getMessage(), e.getCause() instanceof SoapFaultException);
            assertTrue(e.getMessage(), e.getMessage().contains("[Measures].[Nope]"));
        }
    }
}
