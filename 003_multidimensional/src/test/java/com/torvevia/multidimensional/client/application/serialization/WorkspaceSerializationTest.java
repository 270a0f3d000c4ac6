/*
 * Round-trips a workspace snapshot through the XML saver and the loader, and checks the upgrade
 * applied when a document is marked as version 4. sampleWorkspace builds one of each kind of part:
 * a connection with a range variable, a query manager with two sorts and a custom calculation, a
 * crosstab with an annotation, a link and a resize entry, and a layout pane. The version-4 cases
 * save an edited sample with the current saver and then overwrite the root's version attribute, so
 * the loader picked for the document applies the upgrade to content in the current layout.
 */
package com.torvevia.multidimensional.client.application.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.dom4j.Document;
import org.junit.Test;

import com.torvevia.multidimensional.client.application.jsf.layoutmanager.layout.LayoutPositionType;
import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoaderFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.WorkspaceSaverImpl;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.AnnotationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.CrosstabSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.LinkParameterSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.LinkSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.ResizeSpecificationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionVariableSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionVariableValueSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutPaneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.ZoneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleMemberSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CustomCalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.MemberAttributeSortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.ValueSortSnapshot;
import com.torvevia.multidimensional.sdk.framework.connection.variable.operator.ConnectionVariableValueOperator;
import com.torvevia.multidimensional.sdk.framework.query.calculation.CalculationTypeEnum;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.CompactAxisType;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.NullSuppressionType;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.QueryComponentAxisType;
import com.torvevia.multidimensional.sdk.framework.query.sort.SortType;

/** Workspace snapshot -> XML -> snapshot, and the upgrade of version-4 workspaces. */
public class WorkspaceSerializationTest {

    /**
     * Builds a new graph on each call, so a test can edit its copy freely. Ids tie the parts
     * together: the query names connection c1, the crosstab holds the query itself, and the zone
     * holds the crosstab.
     */
    static ApplicationSnapshot sampleWorkspace() {
        ApplicationSnapshot workspace = ApplicationSnapshot.getInstance();

        ConnectionSnapshot connection = ConnectionSnapshot.getInstance();
        connection.setId("c1");
        connection.setCaption("Sales");
        connection.setCubeName("Sales");
        // The variable holds a single excluded range value, and its second bound, 2009, is checked
        // after the round trip.
        ConnectionVariableSnapshot variable = ConnectionVariableSnapshot.getInstance();
        variable.setUniqueName("[Year]");
        ConnectionVariableValueSnapshot range = ConnectionVariableValueSnapshot.getInstance();
        range.setExcluded(true);
        range.setOperator(ConnectionVariableValueOperator.RANGE);
        range.setFirstValue("2007");
        range.setSecondValue("2009");
        variable.getValueSnapshots().add(range);
        connection.getConnectionVariableSnapshots().add(variable);
        workspace.getConnectionSnapshots().add(connection);

        QueryManagerSnapshot manager = QueryManagerSnapshot.getInstance();
        manager.setId("qm1");
        manager.setActive(true);
        // The query is created for its manager but still has to be added to the manager's query
        // list further down.
        QuerySnapshot query = QuerySnapshot.getInstance(manager);
        query.setId("q1");
        query.setConnectionId("c1");
        query.setMdasQueryXml("<q/>");
        query.setNullSuppressionType(NullSuppressionType.NULL_SUPPRESSION_OFF);
        query.setCompactAxisType(CompactAxisType.COMPACT_AXIS_OFF);
        // The attribute sort stays at index 0 and the value sort at index 1. The version-4 tests
        // replace the value sort's tuple by index, so the order of these two adds matters.
        MemberAttributeSortSnapshot attributeSort = MemberAttributeSortSnapshot.getInstance();
        attributeSort.setName("byKey");
        attributeSort.setAxis(QueryComponentAxisType.AXIS_ROW);
        attributeSort.setSortType(SortType.SORT_BY_MEMBER_ATTRIBUTE);
        attributeSort.setHierarchyUniqueName("[Product]");
        attributeSort.setAttribute("Key");
        attributeSort.setSortByCaption(true);
        query.getSortSnapshots().add(attributeSort);
        ValueSortSnapshot valueSort = ValueSortSnapshot.getInstance();
        valueSort.setName("byValue");
        valueSort.setAxis(QueryComponentAxisType.AXIS_COLUMN);
        valueSort.setSortType(SortType.SORT_BY_VALUE);
        valueSort.getTuple().add(descriptor("[Measures]", "[Measures]/[Sales]"));
        query.getSortSnapshots().add(valueSort);
        // The version-4 tests rewrite this calculation's unique name, hierarchy and expression to
        // check how member identifiers are upgraded.
        CustomCalculationSnapshot calculation = CustomCalculationSnapshot.getInstance();
        calculation.setType(CalculationTypeEnum.CUSTOM);
        calculation.setUniqueName("[Measures]/[Margin]");
        calculation.setHierarchyUniqueName("[Measures]");
        calculation.setExpression("[Measures].[Sales] - [Measures].[Cost]");
        query.getCalculationSnapshots().add(calculation);
        manager.getQuerySnapshots().add(query);
        workspace.getQueryManagerSnapshots().add(manager);

        CrosstabSnapshot crosstab = CrosstabSnapshot.getInstance();
        crosstab.setId("ct1");
        // The crosstab reuses the query object already added to the manager, and the zone below
        // reuses this crosstab rather than a copy.
        crosstab.setQuery(query);
        AnnotationSnapshot annotation = AnnotationSnapshot.getInstance();
        annotation.setText("check this");
        annotation.setCellValue("42");
        annotation.setUser("ann");
        annotation.setDate("2008-05-01T10:00:00");
        TupleMemberSnapshot member = TupleMemberSnapshot.getInstance();
        member.setUniqueName("[Product]/[Bikes]");
        member.setHierarchyUniqueName("[Product]");
        annotation.getTuple().getMembers().add(member);
        crosstab.getAnnotationSnapshots().add(annotation);
        LinkSnapshot link = LinkSnapshot.getInstance();
        link.setName("Details");
        link.setCuid("AbC");
        // Both memberKeyRequired and memberKey are set to true, but only memberKey is checked
        // after loading.
        LinkParameterSnapshot parameter = LinkParameterSnapshot.getInstance();
        parameter.setName("Product");
        parameter.setMemberKeyRequired(true);
        parameter.setMemberKey(true);
        parameter.setValue("Bikes");
        link.getLinkParameterSnapshots().add(parameter);
        crosstab.getLinkSnapshots().add(link);
        // A single row-axis width entry, which the version-4 upgrade is expected to drop.
        crosstab.getResizeManagerSnapshot().getRowAxisWidthSnapshots().add(resize("[Product]/[Bikes]", "120"));
        workspace.getComponentSnapshots().add(crosstab);

        // The pane is marked as having a layout, and that layout gets a zone type name and a
        // single zone in position C holding the crosstab.
        LayoutPaneSnapshot pane = LayoutPaneSnapshot.getInstance();
        pane.setLayoutSet(true);
        pane.getLayoutSnapshot().setLayoutZoneTypeName("single");
        ZoneSnapshot zone = ZoneSnapshot.getInstance();
        zone.setPositionType(LayoutPositionType.C);
        zone.setComponentSnapshot(crosstab);
        pane.getLayoutSnapshot().getZoneSnapshots().add(zone);
        workspace.getLayoutPaneSnapshots().add(pane);
        return workspace;
    }

    /**
     * Builds a tuple element from a hierarchy unique name and a member unique name.
     */
    private static MemberDescriptorSnapshot descriptor(String hierarchy, String member) {
        MemberDescriptorSnapshot descriptor = MemberDescriptorSnapshot.getInstance();
        descriptor.setHierarchyUniqueName(hierarchy);
        descriptor.setUniqueName(member);
        return descriptor;
    }

    private static ResizeSpecificationSnapshot resize(String name, String size) {
        ResizeSpecificationSnapshot spec = ResizeSpecificationSnapshot.getInstance();
        spec.setName(name);
        spec.setSize(size);
        return spec;
    }

    /**
     * The factory chooses a loader from the document itself, so the same call serves both current
     * and version-4 documents.
     */
    private static ApplicationSnapshot load(Document document) {
        return WorkspaceLoaderFactory.getLoader(document).loadWorkspace(document);
    }

    @Test
    public void savedWorkspaceLoadsBackUnchanged() {
        // Compares the XML text of the first save with a save of the loaded snapshot. Any field
        // the loader skips or alters makes the two strings differ, which also covers parts that
        // are not asserted one by one below.
        Document saved = WorkspaceSaverImpl.getInstance().saveWorkspace(sampleWorkspace());
        ApplicationSnapshot loaded = load(saved);

        assertEquals(saved.asXML(), WorkspaceSaverImpl.getInstance().saveWorkspace(loaded).asXML());
        // The spot checks index into nested lists at position 0, relying on sampleWorkspace adding
        // exactly one of each part.
        CrosstabSnapshot crosstab = (CrosstabSnapshot) loaded.getComponentSnapshots().get(0);
        assertEquals("check this", crosstab.getAnnotationSnapshots().get(0).getText());
        assertTrue(crosstab.getLinkSnapshots().get(0).getLinkParameterSnapshots().get(0).isMemberKey());
        QuerySnapshot query = loaded.getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);
        assertEquals("Key", ((MemberAttributeSortSnapshot) query.getSortSnapshots().get(0)).getAttribute());
        assertEquals("2009", loaded.getConnectionSnapshots().get(0).getConnectionVariableSnapshots().get(0)
            .getValueSnapshots().get(0).getSecondValue());
    }

    @Test
    public void versionFourWorkspaceGetsGlobalMemberIdentifiers() throws Exception {
        ApplicationSnapshot workspace = sampleWorkspace();
        QuerySnapshot query = workspace.getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);
        ValueSortSnapshot valueSort = (ValueSortSnapshot) query.getSortSnapshots().get(1);
        // With hierarchy "0CALYEAR|YEARS" and member "[2008]/[Q1]", the loaded name is expected to
        // be "[2008]/0CALYEAR/[Q1]": the text before the bar is placed after the first segment.
        valueSort.getTuple().set(0, descriptor("0CALYEAR|YEARS", "[2008]/[Q1]"));
        query.getCalculationSnapshots().get(0).setHierarchyUniqueName("0CALYEAR|YEARS");
        query.getCalculationSnapshots().get(0).setUniqueName("[2008]/[Margin]");
        // The stored query XML holds a SORTED_TUPLE custom parameter that names the same member
        // followed by [Measures]. The test expects that value to be rewritten inside the XML as
        // well, to "[2008]/0CALYEAR/[Q1];[Measures]".
        query.setMdasQueryXml("<p:p-query xmlns:p=\"urn:p\"><p:transitional><p:component><BICS_VIEW>"
            + "<CHARACTERISTICS/><AXES><AXIS>"
            + "<CUSTOM_PARAMETERS><NAMESPACE value=\"MDAS_DOMAIN\"><SORTED_TUPLE value=\"[2008]/[Q1];[Measures]\"/>"
            + "</NAMESPACE></CUSTOM_PARAMETERS></AXIS></AXES></BICS_VIEW></p:component></p:transitional></p:p-query>");
        Document document = WorkspaceSaverImpl.getInstance().saveWorkspace(workspace);
        // dom4j's addAttribute replaces any existing value of the same name, so whatever version
        // the saver wrote is overwritten. Only the loading side of the upgrade is under test.
        document.getRootElement().addAttribute("version", "4");

        ApplicationSnapshot loaded = load(document);

        QuerySnapshot loadedQuery = loaded.getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);
        assertEquals("[2008]/0CALYEAR/[Q1]",
            ((ValueSortSnapshot) loadedQuery.getSortSnapshots().get(1)).getTuple().get(0).getUniqueName());
        assertTrue(loadedQuery.getMdasQueryXml().contains("value=\"[2008]/0CALYEAR/[Q1];[Measures]\""));
        // The calculation's own unique name goes through the same rewrite, so "[2008]/[Margin]"
        // becomes "[2008]/0CALYEAR/[Margin]".
        assertEquals("[2008]/0CALYEAR/[Margin]", loadedQuery.getCalculationSnapshots().get(0).getUniqueName());
        CrosstabSnapshot crosstab = (CrosstabSnapshot) loaded.getComponentSnapshots().get(0);
        // Row-axis widths in a version-4 document are discarded, so the sample's single entry is
        // gone.
        assertTrue(crosstab.getResizeManagerSnapshot().getRowAxisWidthSnapshots().isEmpty());
    }

    @Test
    public void versionFourFormulaGetsEachMemberPrefixedOnce() {
        ApplicationSnapshot workspace = sampleWorkspace();
        QuerySnapshot query = workspace.getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);
        CustomCalculationSnapshot calculation = (CustomCalculationSnapshot) query.getCalculationSnapshots().get(0);
        // With the same hierarchy name, each member reference in the expression is expected to
        // gain the text after the bar, "YEARS/", exactly once.
        calculation.setHierarchyUniqueName("0CALYEAR|YEARS");
        calculation.setUniqueName("[2008]/[Margin]");
        // The names overlap on purpose: "[Sales].[Net]" contains both "[Sales]" and "[Net]", so
        // replacing each name as plain text would prefix those inner pieces a second time.
        calculation.setExpression("[Sales].[Net] - [Sales] - [Net]");
        String operand = "<OPERAND type=\"CHARACTERISTIC_MEMBER\"><MEMBER type=\"MEMBER\" name=\"%s\"/></OPERAND>";
        // The formula member [Margin] in hierarchy YEARS lists the same three names as
        // characteristic-member operands, which is the query data the expression rewrite works
        // from.
        query.setMdasQueryXml("<p:p-query xmlns:p=\"urn:p\"><p:transitional><p:component><BICS_VIEW><CHARACTERISTICS>"
            + "<CHARACTERISTIC name=\"0CALYEAR\"><FORMULA_MEMBERS><MEMBER name=\"[Margin]\" HIERARCHY=\"YEARS\">"
            + "<ELEMENT type=\"OPERATOR\"><OPERATOR><OPERANDS>" + String.format(operand, "[Sales].[Net]")
            + String.format(operand, "[Sales]") + String.format(operand, "[Net]") + "</OPERANDS></OPERATOR></ELEMENT>"
            + "</MEMBER></FORMULA_MEMBERS></CHARACTERISTIC></CHARACTERISTICS></BICS_VIEW></p:component></p:transitional></p:p-query>");
        Document document = WorkspaceSaverImpl.getInstance().saveWorkspace(workspace);
        document.getRootElement().addAttribute("version", "4");

        QuerySnapshot loadedQuery = load(document).getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);

        // Each of the three references is prefixed once, and "[Sales].[Net]" is prefixed as a
        // whole rather than as two pieces.
        assertEquals("YEARS/[Sales].[Net] - YEARS/[Sales] - YEARS/[Net]",
            ((CustomCalculationSnapshot) loadedQuery.getCalculationSnapshots().get(0)).getExpression());
    }

    @Test
    public void versionFourWorkspaceWithoutQueryDataStillLoads() {
        ApplicationSnapshot workspace = sampleWorkspace();
        QuerySnapshot query = workspace.getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);
        ((ValueSortSnapshot) query.getSortSnapshots().get(1)).getTuple().set(0, descriptor("0CALYEAR|YEARS", "[2008]/[Q1]"));
        // With no query XML at all, there is nothing to rewrite in it, yet the sort tuple must
        // still be converted and loading must not fail.
        query.setMdasQueryXml(null);
        Document document = WorkspaceSaverImpl.getInstance().saveWorkspace(workspace);
        document.getRootElement().addAttribute("version", "4");

        QuerySnapshot loadedQuery = load(document).getQueryManagerSnapshots().get(0).getQuerySnapshots().get(0);

        assertEquals("[2008]/0CALYEAR/[Q1]",
            ((ValueSortSnapshot) loadedQuery.getSortSnapshots().get(1)).getTuple().get(0).getUniqueName());
    }
}
