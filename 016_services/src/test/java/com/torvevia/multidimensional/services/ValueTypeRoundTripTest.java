/*
 * Round-trips one value of each value-type family through a CORBA ORB stream. A single ORB is
 * created for the class, and the value factories from ValueTypeFactoryConfiguration are registered
 * on it; reading a value type back needs the factory for its repository id. Each test builds a
 * services-level object, wraps it in its _impl, writes it with the matching Helper through
 * written(), reads it back with the same Helper, unwraps it and checks selected fields.
 */
package com.torvevia.multidimensional.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.torvevia.multidimensional.services.transport.corba.AxesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.DimensionInfoArrayHelper;
import com.torvevia.multidimensional.services.transport.corba.DimensionInfo_impl;
import com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptorHelper;
import com.torvevia.multidimensional.services.transport.corba.DrillOperationDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptorHelper;
import com.torvevia.multidimensional.services.transport.corba.ExceptionByMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ExportDescriptorHelper;
import com.torvevia.multidimensional.services.transport.corba.PdfSheetExportDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ProviderDescriptorHelper;
import com.torvevia.multidimensional.services.transport.corba.ProviderDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.ServiceResponseHelper;
import com.torvevia.multidimensional.services.transport.corba.ValueTypeFactoryConfiguration;
import com.torvevia.multidimensional.services.transport.corba.ViewSpecHelper;
import com.torvevia.multidimensional.services.viewspec.AxesViewSpec;
import com.torvevia.multidimensional.services.viewspec.PageAxisType;
import com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec;

/**
 * One value type of each family written with its helper into an ORB stream and read back through
 * the value factories that ValueTypeFactoryConfiguration registers.
 */
public class ValueTypeRoundTripTest
{
    /**
     * Shared by every test and by written(); created before the first test and shut down after the
     * last.
     */
    private static ORB orb;

    @BeforeClass
    public static void initOrb() throws Exception
    {
        // Empty arguments and properties give the ORB its default configuration.
        orb = ORB.init(new String[0], new Properties());
        // Must run before any Helper.read, because unmarshalling a value type looks up the
        // registered factory.
        ValueTypeFactoryConfiguration.registerValueTypeFactories(orb);
    }

    @AfterClass
    public static void shutdownOrb()
    {
        // true waits for pending ORB work to finish before shutdown returns.
        orb.shutdown(true);
    }

    /**
     * Writes through the writer into a fresh output stream and returns an input stream over
     * exactly those bytes; the caller reads the value back with the same Helper that wrote it.
     */
    private static InputStream written(final Consumer<OutputStream> writer)
    {
        final OutputStream out = orb.create_output_stream();
        writer.accept(out);
        return out.create_input_stream();
    }

    @Test
    public void connectionDescriptorKeepsCredentialsAndProperties()
    {
        // The two arguments are the provider type and the server name; the server name is read
        // back below as getServerName.
        final ProviderDescriptor provider = new ProviderDescriptor("xmla", "olap.example");
        provider.setCuid("cuid-1");
        provider.setUserName("ann");
        provider.setPassword("secret");
        provider.addProperty("CATALOG", "Sales");

        // Helper.read returns the transport interface; the cast to the _impl and
        // getProviderDescriptor recover the services-level object.
        final ProviderDescriptor copy = ((ProviderDescriptor_impl) ProviderDescriptorHelper.read(
                written(out -> ProviderDescriptorHelper.write(out, new ProviderDescriptor_impl(provider)))))
                .getProviderDescriptor();

        assertEquals("olap.example", copy.getServerName());
        assertEquals("cuid-1", copy.getCuid());
        // The user name, password, CUID and added properties must all survive the round trip, not
        // just the constructor arguments.
        assertEquals("ann", copy.getUserName());
        assertEquals("secret", copy.getPassword());
        assertEquals("Sales", copy.getProperty("CATALOG"));
    }

    @Test
    public void axesViewSpecKeepsPresentAxesAndDisplayTypes()
    {
        // A column axis with ordinals 0 to 9; the end ordinal 9 is checked after the round trip.
        final ViewAxisViewSpec columns = new ViewAxisViewSpec(PageAxisType.PAGE_AXIS_COLUMN, 0, 9);
        columns.addHierarchyMemberDisplayType("[Time]", MemberDisplayType.DISPLAY_TYPE_CAPTION);
        final AxesViewSpec axes = new AxesViewSpec();
        axes.setColumnAxisViewSpec(columns);

        final AxesViewSpec copy = (AxesViewSpec) ((AxesViewSpec_impl) ViewSpecHelper.read(
                written(out -> ViewSpecHelper.write(out, new AxesViewSpec_impl(axes))))).getViewSpec();

        assertEquals(9, copy.getColumnAxisViewSpec().getEndOrdinal());
        assertEquals(MemberDisplayType.DISPLAY_TYPE_CAPTION,
                copy.getColumnAxisViewSpec().getHierarchyMemberDisplayTypes().get("[Time]"));
        assertNull(copy.getRowAxisViewSpec());
    }

    @Test
    public void dimensionInfoSequenceKeepsFoldersHierarchiesAndAttributes()
    {
        final HierarchyInfo hierarchy = new HierarchyInfo();
        hierarchy.setCaption("Calendar");
        hierarchy.setUniqueName("[Time].[Calendar]");
        final FolderInfo folder = new FolderInfo();
        folder.setCaption("Dates");
        folder.setUniqueName("Dates");
        // The nested folder gets an empty sub-folder list, and the one HierarchyInfo is shared by
        // the folder and the dimension.
        folder.setFolders(Collections.<FolderInfo>emptyList());
        folder.setHierarchies(Arrays.asList(hierarchy));
        final DisplayAttributeInfo attribute = new DisplayAttributeInfo();
        attribute.setCaption("Weekday");
        attribute.setUniqueName("[Time].[Weekday]");
        final DimensionInfo dimension = new DimensionInfo();
        dimension.setCaption("Time");
        dimension.setUniqueName("[Time]");
        dimension.setDefaultHierarchyUniqueName("[Time].[Calendar]");
        dimension.setFolders(Arrays.asList(folder));
        dimension.setHierarchies(Arrays.asList(hierarchy));
        dimension.setDisplayAttributes(Arrays.asList(attribute));

        // Fully qualified because DimensionInfo on its own names the services-package class built
        // above; the array helper writes and reads a sequence.
        final com.torvevia.multidimensional.services.transport.corba.DimensionInfo[] copies = DimensionInfoArrayHelper.read(
                written(out -> DimensionInfoArrayHelper.write(out,
                        new com.torvevia.multidimensional.services.transport.corba.DimensionInfo[] { new DimensionInfo_impl(dimension) })));

        assertEquals(1, copies.length);
        final DimensionInfo copy = ((DimensionInfo_impl) copies[0]).unmarshal();
        // The whole dimension is compared with equals before the fields are spot-checked,
        // including the hierarchy nested inside the folder.
        assertEquals(dimension, copy);
        assertEquals("[Time].[Calendar]", copy.getDefaultHierarchyUniqueName());
        assertEquals("Calendar", copy.getFolders().get(0).getHierarchies().get(0).getCaption());
    }

    @Test
    public void drillDescriptorKeepsAxisTypeAndOperator()
    {
        // Arguments: axis, drill type, operator, the dimension, tuple index 4 and a flag; only the
        // first four enum and index values are asserted.
        final DrillOperationDescriptor drill = new DrillOperationDescriptor(AxisType.AXIS_ROW,
                QueryDrillType.FOCUS_DRILL, QueryDrillOperator.DRILL_UP, "[Geo]", 4, true);

        final DrillOperationDescriptor copy = ((DrillOperationDescriptor_impl) DrillOperationDescriptorHelper.read(
                written(out -> DrillOperationDescriptorHelper.write(out, new DrillOperationDescriptor_impl(drill))))).unmarshal();

        assertEquals(AxisType.AXIS_ROW, copy.getDrillAxis());
        assertEquals(QueryDrillType.FOCUS_DRILL, copy.getDrillType());
        assertEquals(QueryDrillOperator.DRILL_UP, copy.getDrillOperator());
        assertEquals(4, copy.getDrillTupleIndex());
    }

    @Test
    public void exceptionByMembersDescriptorKeepsSelection()
    {
        final ExceptionByMembersDescriptor exception = new ExceptionByMembersDescriptor(
                new StructureMemberIdentifier("[Measures]", "[Sales]"), new StructureMemberIdentifier("[Measures]", "[Cost]"),
                Arrays.asList(new ExceptionRule(1, ExceptionRule.ExceptionRuleOperator.GREATER_THAN, 100)),
                new MemberDescriptor[] { new MemberDescriptor("[Geo]", "[Geo].[France]") });
        // The asserts read the first, second and fourth arguments back as row start 2, row end 5
        // and column end 3.
        exception.setSelectionDescriptor(new QuerySubsetDescriptor(2, 5, 0, 3));

        final ExceptionByMembersDescriptor copy = ((ExceptionByMembersDescriptor_impl) ExceptionByMembersDescriptorHelper.read(
                written(out -> ExceptionByMembersDescriptorHelper.write(out, new ExceptionByMembersDescriptor_impl(exception)))))
                .getExceptionByMembersDescriptor();

        assertEquals(2, copy.getSelectionDescriptor().getRowStartIndex());
        assertEquals(5, copy.getSelectionDescriptor().getRowEndIndex());
        assertEquals(3, copy.getSelectionDescriptor().getColumnEndIndex());
        assertEquals("[Geo].[France]", copy.getSelectedMemberTuple()[0].getUniqueName());
    }

    @Test
    public void binaryResponseKeepsBytes()
    {
        // The -1 byte checks that signed byte values survive the stream.
        final byte[] data = { 1, 2, 3, -1 };

        // ServiceResponseHelper reads the general response type, so the cast confirms that the
        // factory rebuilt the binary subtype.
        final BinaryServiceResponse_impl copy = (BinaryServiceResponse_impl) ServiceResponseHelper.read(
                written(out -> ServiceResponseHelper.write(out, new BinaryServiceResponse_impl(data))));

        assertArrayEquals(data, copy.getBinaryData());
    }

    @Test
    public void pdfSheetExportKeepsPageLayoutRows()
    {
        // One component is placed in all three layout cells.
        final ComponentDescriptor component = new ComponentDescriptor();
        component.setComponentName("Crosstab 1");
        component.setComponentComments("");
        component.setComponentRefreshDate("2026-01-01");
        component.setQueryUniqueIdentifier("q1");
        final PageLayoutDescriptor page = new PageLayoutDescriptor();
        page.setPageName("Sheet 1");
        page.setWidth(600);
        page.setHeight(800);
        // A ragged matrix: the first row has one cell whose first constructor argument comes back
        // as column span 2, and the second row has two cells.
        page.setMatrixLayout(new PageLayoutCellDescriptor[][] {
                { new PageLayoutCellDescriptor(2, 1, component) },
                { new PageLayoutCellDescriptor(1, 1, component), new PageLayoutCellDescriptor(1, 1, component) } });
        final PdfSheetExportServiceRequest request = new PdfSheetExportServiceRequest();
        request.setWorkspaceName("Sales analysis");
        request.setDateTime("2026-01-01 10:00");
        request.setPaperSize(PaperSizeEnum.A4);
        request.setPaperOrientation(PageOrientationEnum.LANDSCAPE);
        request.setScalingType(ExportScalingEnum.FIT_TO_PAGE);
        // Headers and footers are an empty array, not null.
        request.setHeaderFooterTextDescriptors(new HeaderFooterTextDescriptorEnum[0]);
        request.setPages(new PageLayoutDescriptor[] { page });

        final PdfSheetExportServiceRequest copy = ((PdfSheetExportDescriptor_impl) ExportDescriptorHelper.read(
                written(out -> ExportDescriptorHelper.write(out, new PdfSheetExportDescriptor_impl(request))))).unmarshalFromCorba();

        assertEquals(PaperSizeEnum.A4, copy.getPaperSize());
        assertEquals(PageOrientationEnum.LANDSCAPE, copy.getPaperOrientation());
        final PageLayoutCellDescriptor[][] layout = copy.getPages()[0].getMatrixLayout();
        // Column span, row length and the nested component name must all come back, which shows
        // the two-level array and its cell objects are rebuilt.
        assertEquals(2, layout[0][0].getColSpan());
        assertEquals(2, layout[1].length);
        assertEquals("Crosstab 1", layout[1][1].getComponent().getComponentName());
    }
}
