/*
 * Starts a local XMLA server with user demo and an optional bpcVersion setting, then connects to
 * it through a BPCMDX.5 provider URI. The tests check the reported authentication, a one-axis
 * cube-view query and sub-cube detection. Each server is stopped in a finally block, so a failing
 * assertion does not leave it running.
 */
package com.torvevia.multidimensional.data.bpc;

import static org.junit.Assert.*;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.bpc.admin.Bpc100Connection;
import com.torvevia.multidimensional.data.bpc.admin.BpcConnectionManager;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionSpecification;
import com.torvevia.multidimensional.stubs.xmla.XmlaServer;

import java.util.Properties;

import org.junit.Test;

/** BPC 10 (BPCMDX.5) against the XMLA server stand-in in BPC 10 mode. */
public class BpcDriverTest {

    private static XmlaServer start(String bpcVersion) throws Exception {
        Properties settings = new Properties();
        settings.setProperty("port", "0");
        settings.setProperty("user", "demo");
        settings.setProperty("password", "demo");
        // A null version leaves the key unset, and the sub-cube test expects false for that case.
        if (bpcVersion != null) {
            settings.setProperty("bpcVersion", bpcVersion);
        }
        return XmlaServer.start(settings);
    }

    private static String uri(XmlaServer server) {
        // The address comes from server.getUrl() rather than from the settings, whose port is
        // given as 0.
        return "oda:xmla://" + server.getUrl() + ";PROVIDER=BPCMDX.5,CATALOG=Demo,CUBE=Sales";
    }

    @Test
    public void connectsWithWsseHeaderAndRunsCubeView() throws Exception {
        XmlaServer server = start("10.0.10.0");
        try {
            ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(uri(server));
            spec.authenticateWithPassword("demo", "demo");
            Connection connection = ConnectionManager.createConnection(spec);
            connection.open();
            // Basic credentials on the HTTP request plus the wsse:Security UsernameToken in the SOAP header
            assertEquals("basic:demo wsse:demo", server.getLastAuthentication());

            Cube cube = connection.getCube();
            CubeView view = cube.createCubeView();
            // Puts the default [Market] hierarchy on axis 0 at position 0 and fills its member set
            // from the descendants of [Market].[All Markets].
            view.getAxes().get(0).addAxisHierarchy(cube.getDimension("[Market]").getDefaultHierarchy(), 0)
                    .getViewMemberSet().addDescendants("[Market].[All Markets]", 1, false);
            DatasetCursor cursor = view.query().getDataset().getCursor();
            // Cells are joined with ';' in cursor order, so the expected string fixes both values
            // and order. The first value, 26,862.50, is the sum of the next two: 13,922.00 +
            // 12,940.50.
            StringBuilder cells = new StringBuilder();
            while (cursor.next()) {
                cells.append(cursor.getCell().getFormattedValue()).append(';');
            }
            assertEquals("26,862.50;13,922.00;12,940.50;", cells.toString());
            connection.close();
        } finally {
            server.stop();
        }
    }

    @Test
    public void subCubeSupportFollowsTheBpcVersionHeader() throws Exception {
        BpcConnectionManager manager = new BpcConnectionManager();
        for (String[] c : new String[][] {{"10.0.10.0", "true"}, {"10.0.9.5", "false"}, {"10.1.0.0", "true"}, {null, "false"}}) {
            XmlaServer server = start(c[0]);
            try {
                XmlaConnectionSpecification spec = XmlaConnectionSpecification.getInstance(uri(server));
                spec.authenticateWithPassword("demo", "demo");
                // The cast requires this manager to return a Bpc100Connection for the provider in
                // the URI.
                Bpc100Connection connection = (Bpc100Connection) manager.createOdaConnection(spec, new Properties());
                connection.open();
                // The version string is the assertion message, so a failure names its case; for
                // the null case the message is null.
                assertEquals(c[0], Boolean.parseBoolean(c[1]), connection.isSubCubeSupported());
                connection.close();
            } finally {
                server.stop();
            }
        }
    }
}
