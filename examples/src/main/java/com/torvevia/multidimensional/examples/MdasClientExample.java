/*
 * Runs one MDAS client session through a fixed sequence of steps: open a session, search for
 * connections, open the cube, browse its metadata, build a query with a drill, print its
 * representation and export CSV. Each step works on the object the previous step returned. The
 * export finds the query only through the query identifier set on the component descriptor. The
 * client is closed in finally once it has been obtained.
 */
package com.torvevia.multidimensional.examples;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.torvevia.multidimensional.services.AuthenticationType;
import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.ComponentDescriptor;
import com.torvevia.multidimensional.services.DrillOperationDescriptor;
import com.torvevia.multidimensional.services.ExportServiceResponse;
import com.torvevia.multidimensional.services.GenericConnectionDescriptor;
import com.torvevia.multidimensional.services.GenericDescriptor;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.MetadataType;
import com.torvevia.multidimensional.services.ProviderDescriptor;
import com.torvevia.multidimensional.services.QueryDescriptor;
import com.torvevia.multidimensional.services.QueryDrillOperator;
import com.torvevia.multidimensional.services.QueryDrillType;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.XlsExportServiceRequest;
import com.torvevia.multidimensional.services.XlsExportSubTypeEnum;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.MdsClient;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.Query;
import com.torvevia.multidimensional.services.client.Session;
import com.torvevia.multidimensional.services.viewspec.CellSetViewSpec;
import com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec;

/**
 * Does the platform's part for the MDAS client: gets the enterprise session (argument: serialized
 * session, default demo@cms) and its MDAS service, then uses the MdsClient API against the server
 * named by the enterprise SDK's settings: lists the connections, opens the cube, browses its
 * metadata, puts [Region] on the rows of a query, drills its first member, prints the
 * representation and exports the cells as CSV.
 */
public class MdasClientExample
{
    public static void main(String[] args) throws Exception
    {
        // The same string looks up the enterprise session here and opens the MDAS session below.
        String serializedSession = args.length > 0 ? args[0] : "demo@cms";
        IEnterpriseSession enterpriseSession = CrystalEnterprise.getSessionMgr().getSession(serializedSession);
        // The client is obtained before the try, so if this lookup or cast fails there is nothing
        // to close.
        MdsClient client = (MdsClient) enterpriseSession.getService("pjs", "MDAS");
        try
        {
            Session session = client.openSession(Locale.US, serializedSession);
            // Only the first provider is used; an empty array throws
            // ArrayIndexOutOfBoundsException.
            ProviderDescriptor provider = session.getProviderDescriptors()[0];
            GenericConnectionDescriptor connection = null;
            // Every match is printed and the last one is kept. If the search finds none,
            // connection is still null when openCube is called.
            for (GenericConnectionDescriptor found : session.searchConnections(provider, AuthenticationType.ENTERPRISE, "*", false))
            {
                // The name is read through a cast to GenericDescriptor, so each result must also
                // be of that type.
                System.out.println("connection: " + ((GenericDescriptor) found).getConnectionName());
                connection = found;
            }
            Cube cube = session.openCube(connection, AuthenticationType.ENTERPRISE);
            System.out.println("dimensions: " + cube.getDimensionInfo().size());

            // The browser is drilled into [Region] before its representation is taken, so the
            // printed XML reflects that drill; the bytes are decoded as UTF-8.
            MetadataBrowser metadata = cube.browseMetadata(false);
            metadata.drillDown(new MetadataItemDescriptor(MetadataType.DIMENSION, "[Region]"));
            System.out.println(new String(metadata.getRepresentationEx(new MetadataViewSpec(0, 99)).getXmlData(),
                    StandardCharsets.UTF_8));

            Query query = cube.createQuery(new QueryDescriptor(0, 0));
            // The hierarchy is put on the rows first, because the drill below names the same row
            // axis and hierarchy.
            query.moveHierarchy("[Region]", AxisType.AXIS_ROW, 0);
            query.drillMember(new DrillOperationDescriptor(AxisType.AXIS_ROW, QueryDrillType.NORMAL_DRILL,
                    QueryDrillOperator.DRILL_DOWN, "[Region]", 0));
            // Cast to XMLServiceResponse to reach the XML bytes.
            XMLServiceResponse representation = (XMLServiceResponse) query.getRepresentation(new CellSetViewSpec(0, 99, 0, 99));
            System.out.println(new String(representation.getXmlData(), StandardCharsets.UTF_8));

            // The export request refers to the query only through this component's query
            // identifier; the name, comments and refresh date are all set explicitly.
            ComponentDescriptor component = new ComponentDescriptor();
            component.setComponentName("crosstab");
            component.setComponentComments("");
            component.setComponentRefreshDate("");
            component.setQueryUniqueIdentifier(query.getUniqueIdentifier());
            XlsExportServiceRequest export = new XlsExportServiceRequest();
            // The session's export result is cast to ExportServiceResponse, and its bytes are
            // printed with print, so no line break is added.
            export.setExportSubType(XlsExportSubTypeEnum.csv);
            export.setDateTime("");
            export.setComponents(new ComponentDescriptor[] {component});
            ExportServiceResponse csv = (ExportServiceResponse) session.export(export);
            System.out.print(new String(csv.getBinaryData(), StandardCharsets.UTF_8));
        }
        finally
        {
            // Runs even when any step above throws.
            client.close();
        }
    }
}
