/*
 * Runs one cube view through the reference provider and through the provider under test, both on
 * one local XmlaServer, and compares the unchunked MDX they produce. The reference text must hold
 * VisualTotals and LANGUAGE. The second provider must drop both while keeping the TopCount filter.
 * Its query is then run and the raw doubles of its cells compared.
 */
package com.torvevia.multidimensional.data.teradata;

import static org.junit.Assert.*;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.stubs.xmla.XmlaServer;

import java.util.Properties;

import org.junit.Test;

/** TeradataMDXProvider.14 against the XMLA server stand-in; its query plan compared with the SSAS one (MSOLAP.5). */
public class TeradataDriverTest {

    /**
     * The provider comes from the caller; the catalog, the cube and the demo login are the same
     * for both connections.
     */
    private static Connection connect(XmlaServer server, String provider) throws Exception {
        ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(
                "oda:xmla://" + server.getUrl() + ";PROVIDER=" + provider + ",CATALOG=Demo,CUBE=Sales");
        spec.authenticateWithPassword("demo", "demo");
        Connection connection = ConnectionManager.createConnection(spec);
        connection.open();
        return connection;
    }

    /** Products on columns, top 2 per category by Sales, with the LANGUAGE cell property asked for. */
    private static CubeView view(Cube cube) throws Exception {
        CubeView view = cube.createCubeView();
        Hierarchy product = cube.getDimension("[Product]").getDefaultHierarchy();
        AxisHierarchy cols = view.getAxes().get(0).addAxisHierarchy(product, 0);
        // The member set starts with Drinks itself and then adds its descendants one level down.
        cols.getViewMemberSet().addMember("[Product].[Drinks]");
        cols.getViewMemberSet().addDescendants("[Product].[Drinks]", 1, false);
        // This TOP_COUNT of 2 ranked by [Measures].[Sales] at the product level is what the
        // TopCount check below finds in the MDX.
        cols.addFilter("[Measures].[Sales]", product.getLevel("[Product].[Product]"), FilterOperator.TOP_COUNT, 2);
        view.addCellProperty(CellProperty.VALUE);
        // LANGUAGE is added as a cell property so the test can tell which plan keeps it.
        view.addCellProperty(CellProperty.LANGUAGE);
        return view;
    }

    @Test
    public void cubeViewFollowsTheProviderPlan() throws Exception {
        // The server is local to this test, and the finally below stops it even when an assertion
        // fails.
        XmlaServer server = XmlaServer.start(0, "demo", "demo");
        Properties unchunked = new Properties();
        // Chunking is turned off so toQueryText returns one complete query, not narrowed chunk
        // queries.
        unchunked.setProperty("QUERY_CHUNKING_ENABLED", "false");
        try {
            Connection ssas = connect(server, "MSOLAP.5");
            // The reference text shows that the view itself asks for both features, so their
            // absence in the second text comes from that provider's plan.
            String ssasText = view(ssas.getCube()).toQueryText(unchunked, null, null);
            // This connection is closed before the second one opens against the same server.
            ssas.close();
            assertTrue(ssasText, ssasText.contains("VisualTotals(") && ssasText.contains("LANGUAGE"));

            Connection connection = connect(server, "TeradataMDXProvider.14");
            CubeView view = view(connection.getCube());
            String text = view.toQueryText(unchunked, null, null);
            // no VisualTotals function for this provider, and the LANGUAGE cell property is removed by its plan
            assertFalse(text, text.contains("VisualTotals(") || text.contains("LANGUAGE"));
            // The kept filter is TopCount over product-level descendants of the current product,
            // by Sales.
            assertTrue(text, text.contains("TopCount(Descendants([Product].CurrentMember, [Product].[Product], SELF), 2, [Measures].[Sales])"));

            // query runs the view, and the cursor then visits its cells one by one.
            DatasetCursor cursor = view.query().getDataset().getCursor();
            StringBuilder cells = new StringBuilder();
            while (cursor.next()) {
                // getDouble yields unformatted numbers, which is why 3416.0 has no grouping or
                // fixed decimals.
                cells.append(cursor.getCell().getDouble()).append(';');
            }
            // All Products, Drinks, then the top 2 drinks Beer and Wine (Juice filtered out)
            assertEquals("26862.5;17688.5;3416.0;12036.0;", cells.toString());
            connection.close();
        } finally {
            // Stops the server on every path out of the try, including early failures.
            server.stop();
        }
    }
}
