/*
 * Connects the EA.10.0 provider to a local XmlaServer that accepts demo/demo. A correct login must
 * go by the CustomData token and open one session, and a wrong password must raise
 * AuthenticationException. A cube view must run inside the session and return the expected
 * formatted cells.
 */
package com.torvevia.multidimensional.data.ea;

import static org.junit.Assert.*;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.stubs.xmla.XmlaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Extended Analytics 10 (EA.10.0) against the XMLA server stand-in. */
public class ExtendedAnalyticsDriverTest {

    private XmlaServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, and getUrl then gives the address to connect
        // to.
        server = XmlaServer.start(0, "demo", "demo");
    }

    @After
    public void stop() {
        // Runs after each test, even a failing one, so no server outlives its test.
        server.stop();
    }

    private Connection connect(String password) throws Exception {
        // The URI has the form ConnectionUriParser reads: transport xmla, the server address, then
        // the PROVIDER, CATALOG and CUBE parts.
        ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(
                "oda:xmla://" + server.getUrl() + ";PROVIDER=EA.10.0,CATALOG=Demo,CUBE=Sales");
        spec.authenticateWithPassword("demo", password);
        Connection connection = ConnectionManager.createConnection(spec);
        // A refused login comes out of this helper as AuthenticationException, which the
        // wrong-password case expects.
        connection.open();
        return connection;
    }

    @Test
    public void connectsWithCustomDataToken() throws Exception {
        connect("demo");
        // no HTTP Basic credentials: the user name token travels Base64-encoded in the CustomData property
        // (DISCOVER_DATASOURCES and BeginSession); the session is left to the server's stop (see below)
        assertEquals("customData:demo", server.getLastAuthentication());
        // One session so far, the one opened by the successful connect above.
        assertEquals(1, server.getSessionCount());
        try {
            // Throwing is the passing outcome here, so the catch below is empty.
            connect("wrong");
            fail("the stand-in accepted a wrong password in the CustomData token");
        } catch (AuthenticationException expected) {
        }
    }

    /** Requests inside the XMLA session (Discover, Execute, EndSession on close) carry only the SessionId. */
    @Test
    public void runsCubeViewInTheSession() throws Exception {
        Connection connection = connect("demo");
        Cube cube = connection.getCube();
        CubeView view = cube.createCubeView();
        view.getAxes().get(0).addAxisHierarchy(cube.getDimension("[Time]").getDefaultHierarchy(), 0)
                .getViewMemberSet().addDescendants("[Time].[All Time]", 1, false);
        DatasetCursor cursor = view.query().getDataset().getCursor();
        StringBuilder cells = new StringBuilder();
        while (cursor.next()) {
            cells.append(cursor.getCell().getFormattedValue()).append(';');
        }
        // The first value is the sum of the other two: 13,404.00 + 13,458.50 = 26,862.50.
        // Formatted values carry thousands separators and two decimals.
        assertEquals("26,862.50;13,404.00;13,458.50;", cells.toString());
        connection.close();
    }
}
