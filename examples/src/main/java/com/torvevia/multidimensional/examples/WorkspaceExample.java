/*
 * Builds a workspace snapshot in memory and writes it through WorkspaceSaverImpl with dom4j's
 * pretty-printing XMLWriter. It then reads the file back with SAXReader and prints the loaded
 * snapshot, saved again, as XML. The pieces are linked by id and by object: the query names the
 * connection by the id c1, the crosstab holds the query object, and the zone holds the crosstab.
 * Each snapshot is filled before it is added to its owner's list.
 */
package com.torvevia.multidimensional.examples;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

import com.torvevia.multidimensional.client.application.jsf.layoutmanager.layout.LayoutPositionType;
import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoaderFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.WorkspaceSaverImpl;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.AnnotationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.CrosstabSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutPaneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.ZoneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.MemberSortSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.QueryComponentAxisType;
import com.torvevia.multidimensional.sdk.framework.query.sort.SortType;

/**
 * Builds a small workspace (a connection, a query with a sort, a crosstab with an annotation on
 * one page), saves it to the file named on the command line (default workspace.xml), loads the
 * file back and prints the loaded workspace as XML.
 */
public class WorkspaceExample
{
    public static void main(String[] args) throws Exception
    {
        // Uses the first argument, or workspace.xml in the working directory. FileOutputStream
        // overwrites an existing file.
        File file = new File(args.length > 0 ? args[0] : "workspace.xml");

        ApplicationSnapshot workspace = ApplicationSnapshot.getInstance();
        ConnectionSnapshot connection = ConnectionSnapshot.getInstance();
        // The query below refers to this connection only by the string c1, so the two ids must
        // match.
        connection.setId("c1");
        connection.setCaption("Sales");
        workspace.getConnectionSnapshots().add(connection);

        QueryManagerSnapshot manager = QueryManagerSnapshot.getInstance();
        manager.setId("qm1");
        manager.setActive(true);
        // getInstance is given the manager, and the query is still added to the manager's list
        // separately.
        QuerySnapshot query = QuerySnapshot.getInstance(manager);
        query.setId("q1");
        query.setConnectionId("c1");
        MemberSortSnapshot sort = MemberSortSnapshot.getInstance();
        sort.setName("byName");
        sort.setAxis(QueryComponentAxisType.AXIS_ROW);
        sort.setSortType(SortType.SORT_BY_MEMBER_NAME);
        sort.setHierarchyUniqueName("[Product]");
        query.getSortSnapshots().add(sort);
        manager.getQuerySnapshots().add(query);
        workspace.getQueryManagerSnapshots().add(manager);

        CrosstabSnapshot crosstab = CrosstabSnapshot.getInstance();
        crosstab.setId("ct1");
        // The crosstab holds the query object itself rather than its id.
        crosstab.setQuery(query);
        AnnotationSnapshot annotation = AnnotationSnapshot.getInstance();
        annotation.setText("Bikes sold out in May");
        annotation.setUser("ann");
        crosstab.getAnnotationSnapshots().add(annotation);
        workspace.getComponentSnapshots().add(crosstab);
        LayoutPaneSnapshot pane = LayoutPaneSnapshot.getInstance();
        // The layout is marked as set and uses the zone type named single. Its only zone sits at
        // position C and shows the crosstab.
        pane.setLayoutSet(true);
        pane.getLayoutSnapshot().setLayoutZoneTypeName("single");
        ZoneSnapshot zone = ZoneSnapshot.getInstance();
        zone.setPositionType(LayoutPositionType.C);
        zone.setComponentSnapshot(crosstab);
        pane.getLayoutSnapshot().getZoneSnapshots().add(zone);
        workspace.getLayoutPaneSnapshots().add(pane);

        // try-with-resources closes the stream after the writer flushes, so the file is complete
        // before it is read back below.
        try (OutputStream out = new FileOutputStream(file))
        {
            XMLWriter writer = new XMLWriter(out, OutputFormat.createPrettyPrint());
            writer.write(WorkspaceSaverImpl.getInstance().saveWorkspace(workspace));
            writer.flush();
        }
        System.out.println("saved " + file);

        Document document = new SAXReader().read(file);
        // The loader is chosen from the parsed document, so the file is parsed first and the same
        // document goes to both calls. The version printed is the one the loader set.
        ApplicationSnapshot loaded = WorkspaceLoaderFactory.getLoader(document).loadWorkspace(document);
        System.out.println("loaded version " + loaded.getWorkSpaceVersion() + " workspace with "
            + loaded.getComponentSnapshots().size() + " component(s):");
        // The loaded snapshot is saved again and printed, so the output shows what the round trip
        // kept. The writer is flushed but not closed, which leaves System.out open.
        XMLWriter console = new XMLWriter(System.out, OutputFormat.createPrettyPrint());
        console.write(WorkspaceSaverImpl.getInstance().saveWorkspace(loaded));
        console.flush();
    }
}
