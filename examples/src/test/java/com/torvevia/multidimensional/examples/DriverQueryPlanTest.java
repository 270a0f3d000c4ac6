/*
 * Starts a server from settings before each test and stops it after. queryText opens a connection
 * from a URI and puts the default hierarchy of one dimension on the columns and of another on the
 * rows. It then adds two cell properties and returns the view's query text, closing the connection
 * in finally. xmla builds the URI for the started server with a given provider. The test compares
 * exact texts for three providers; the Essbase URI names a fixed host instead of the server's URL.
 */
package com.torvevia.multidimensional.examples;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.stubs.xmla.XmlaServer;

/**
 * The same cube view (one hierarchy on each axis, the cell properties FORMATTED_VALUE and
 * LANGUAGE) gives each driver's query text as its plan factory says -- SSAS 2008 and BPC on the
 * XMLA stand-in, Essbase on its in-process stand-in.
 */
public class DriverQueryPlanTest
{
    private XmlaServer server;

    @Before
    public void start() throws Exception
    {
        Properties settings = new Properties();
        settings.put("port", "0");
        settings.put("bpcVersion", "10.0.10.0");
        server = XmlaServer.start(settings);
    }

    @After
    public void stop()
    {
        // Runs after each test, so each test starts its own server.
        server.stop();
    }

    private String queryText(String uri, String user, String password, String rows, String columns) throws Exception
    {
        ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(uri);
        spec.authenticateWithPassword(user, password);
        Connection connection = ConnectionManager.createConnection(spec);
        connection.open();
        try
        {
            Cube cube = connection.getCube();
            CubeView view = cube.createCubeView();
            // Axis 0 gets the columns dimension and axis 1 the rows, each through its default
            // hierarchy at position 0.
            view.getAxes().get(0).addAxisHierarchy(cube.getDimension(columns).getDefaultHierarchy(), 0);
            view.getAxes().get(1).addAxisHierarchy(cube.getDimension(rows).getDefaultHierarchy(), 0);
            view.addCellProperty(CellProperty.FORMATTED_VALUE);
            view.addCellProperty(CellProperty.LANGUAGE);
            // Built with empty properties and two null arguments, as in DataAccessExample.
            return view.toQueryText(new Properties(), null, null);
        }
        finally
        {
            connection.close();
        }
    }

    private String xmla(String provider) throws Exception
    {
        // Only the provider changes between calls; catalog Demo, cube Sales, user demo, rows
        // [Market] and columns [Time] stay the same.
        return queryText("oda:xmla://" + server.getUrl() + ";PROVIDER=" + provider + ",CATALOG=Demo,CUBE=Sales", "demo",
                         "demo", "[Market]", "[Time]");
    }

    /**
     * BPC is compared with the SSAS 2008 text minus ", LANGUAGE", so the rest of the two texts
     * must match exactly. Essbase has its own full text, with [Year] on the columns and its own
     * credentials.
     */
    @Test
    public void eachDriverPlansTheSameViewItsOwnWay() throws Exception
    {
        // SSAS 2008: no plan touches the cell properties
        String ssas2008 = xmla("MSOLAP.4");
        // The expected strings are exact, double spaces included, so any change in spacing or
        // property order fails the test.
        assertEquals("SELECT  Distinct(Hierarchize([Time].[(All)].AllMembers)) DIMENSION PROPERTIES MEMBER_TYPE, "
                     + "PARENT_UNIQUE_NAME ON COLUMNS ,  Distinct(Hierarchize([Market].[(All)].AllMembers)) DIMENSION "
                     + "PROPERTIES MEMBER_TYPE, PARENT_UNIQUE_NAME ON ROWS FROM [Sales] CELL PROPERTIES FORMATTED_VALUE, "
                     + "LANGUAGE", ssas2008);
        // BPC: the same rewrites plus RemoveLanguageCellPropertyQueryPlan
        assertEquals(ssas2008.replace(", LANGUAGE", ""), xmla("BPCMDX.5"));
        // Essbase: RemoveCellPropertiesQueryPlan drops them all; its printer and member properties
        assertEquals("SELECT  Hierarchize([Year].[Year].Members) DIMENSION PROPERTIES MEMBER_TYPE, GEN_NUMBER, "
                     + "MEMBER_UNIQUE_NAME, MEMBER_CAPTION, CHILDREN_COUNT, ANCESTOR_NAMES, SHARED_FLAG ON COLUMNS ,  "
                     + "Hierarchize([Market].[Market].Members) DIMENSION PROPERTIES MEMBER_TYPE, GEN_NUMBER, "
                     + "MEMBER_UNIQUE_NAME, MEMBER_CAPTION, CHILDREN_COUNT, ANCESTOR_NAMES, SHARED_FLAG ON ROWS "
                     + "FROM [Sample].[Basic]",
                     queryText("X:essbase://127.0.0.1;PROVIDER=ESSBASE11.X,CATALOG=Sample,CUBE=Basic", "admin", "password",
                               "[Market]", "[Year]"));
    }
}
