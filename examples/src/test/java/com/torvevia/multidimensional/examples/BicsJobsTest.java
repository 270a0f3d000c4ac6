/*
 * Runs the query provider through the same calls a host makes, against a local XMLA server that
 * one @BeforeClass method starts and one @AfterClass method stops. The server, the connection
 * factory and the cube connection are static and shared by all tests. The message manager and
 * service properties are instance fields, so JUnit gives each test its own, and message counts
 * start at zero. Most tests build the view with salesByProduct, change axes, selections, sorting,
 * conditions or formulas, and then read the result through resultSet, so a missing result set
 * fails with the posted messages.
 */
package com.torvevia.multidimensional.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.impl.MessageManagerBase;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.objectservices.OsProviderGateway;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxis;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvCharacteristic;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvSorting;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaCharacteristicMember;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.provider.selector.ProviderSelector;
import com.torvevia.multidimensional.stubs.xmla.XmlaServer;

/**
 * The BICS provider as the host uses it, against the XMLA stand-in: the cube tree, the selector, the query view
 * cells with a selection, zero suppression, a condition and sorting, formulas, the cursor result set, RRI
 * drill-through and connection errors.
 */
public class BicsJobsTest
{
    /**
     * Started once for the class; the tests read its address back through getUrl instead of
     * assuming a port.
     */
    private static XmlaServer server;
    private static StandaloneConnectionFactoryODA factory;
    /**
     * The connection to the Sales cube in the Demo catalog; every view and selector reaches it
     * through a supplier lambda.
     */
    private static Object sales;
    private final MessageManagerBase messages = new MessageManagerBase();
    /**
     * Handed to each provider as its service properties; no test puts anything into it.
     */
    private final Map<String, Object> serviceProperties = new HashMap<String, Object>();

    @BeforeClass
    public static void connect() throws Exception
    {
        // Port 0 is passed, so the real address is known only after start, and
        // connectionProperties is built from getUrl.
        server = XmlaServer.start(0, "demo", "demo");
        factory = new StandaloneConnectionFactoryODA();
        sales = factory.createConnection("sales", BicsHostExample.connectionProperties(server.getUrl(), "demo", "demo", "Demo", "Sales"));
    }

    @AfterClass
    public static void close()
    {
        // The factory is closed before the server stops, while its connections can still reach it.
        factory.close();
        server.stop();
    }

    /** Sales by product for 2024: measures on the columns, products down to their category on the rows. */
    private ProviderQueryView salesByProduct()
    {
        // The suppliers are evaluated by the provider, so a test that swaps the connection lambda
        // gets a different backing connection.
        ProviderQueryView view = new ProviderQueryView(() -> sales, () -> serviceProperties, () -> messages);
        assertTrue(view.isApplicable());
        // initialization runs only after isApplicable has reported true for this connection.
        view.initialization();
        BicsHostExample.move(view, "[Measures]", Axis.COLUMNS);
        BicsHostExample.move(view, "[Product]", Axis.ROWS);
        BicsHostExample.select(view, "[Time]", "[Time].[2024]");
        // Drilling [Product] to level 1 shows All Products and its categories, which gives the
        // three data rows the tests expect.
        BicsHostExample.drill(view, "[Product]", 1);
        return view;
    }

    /** The view's result set; when the provider gives none, the failure names its messages. */
    private IProviderResultSet resultSet(ProviderQueryView view)
    {
        IProviderResultSet resultSet = view.getResultSet();
        StringBuilder posted = new StringBuilder();
        for (IMessage message : messages.getMessages())
        {
            posted.append(message.getShortText()).append('\n');
        }
        // The failure text joins each posted message's short text with the last statement the
        // server received.
        assertNotNull(posted + server.getLastStatement(), resultSet);
        return resultSet;
    }

    @Test
    public void connectAndBrowseTheCubeTree() throws Exception
    {
        // A null catalog and cube give a connection to the server alone, which the object services
        // gateway needs to list the whole tree.
        Object serverConnection = factory.createConnection("server",
                BicsHostExample.connectionProperties(server.getUrl(), "demo", "demo", null, null));
        OsProviderGateway gateway = new OsProviderGateway(() -> serverConnection, () -> serviceProperties, () -> messages);
        assertTrue(gateway.isApplicable());
        gateway.initialization();
        // The tree runs from the system node to an info area named by the server URL, then to
        // catalogs, then to cubes; each step takes the first child.
        IOsProviderNode infoArea = gateway.createProviderSystemNode().getProviderChildren(null)[0];
        assertEquals(server.getUrl(), BicsHostExample.name(infoArea));
        IOsProviderNode[] catalogs = infoArea.getProviderChildren(null);
        assertEquals("Demo", BicsHostExample.name(catalogs[0]));
        IOsProviderNode[] cubes = catalogs[0].getProviderChildren(null);
        assertEquals("[Sales]", BicsHostExample.name(cubes[0]));
        // Only reached if every assertion passed, so a failure leaves the "server" connection open
        // until the factory closes.
        factory.closeConnection("server");
    }

    @Test
    public void selectorGivesCharacteristicsMembersAndSelectionState()
    {
        ProviderSelector selector = new ProviderSelector(() -> sales, () -> serviceProperties, () -> messages);
        assertTrue(selector.isApplicable());
        selector.initialization();
        List<String> names = new ArrayList<String>();
        IProviderCharacteristic product = null;
        for (IProviderCharacteristic characteristic : selector.getCharacteristics())
        {
            names.add(characteristic.getName());
            // Keeps the last characteristic named [Product]; the names assertion below proves
            // there is exactly one.
            product = "[Product]".equals(characteristic.getName()) ? characteristic : product;
        }
        assertEquals(Arrays.asList("[Measures]", "[Time]", "[Product]", "[Market]"), names);
        List<String> categories = new ArrayList<String>();
        // The first root node of the [Product] hierarchy has the categories as its children.
        for (IProviderNode node : ((IProviderHierarchySupport) product).getHierarchy().getRootNodes().get(0).getChildren())
        {
            categories.add(node.getText());
        }
        assertEquals(Arrays.asList("Drinks", "Food"), categories);

        ProviderQueryView view = salesByProduct();
        // salesByProduct makes one select call, on [Time], and the selection state holds one
        // component for it.
        assertEquals(1, view.getSelectionState().getCartesianProduct().getComponents().size());
        assertTrue(messages.getMessages().isEmpty());
    }

    @Test
    public void queryViewGivesTheSelectedCells()
    {
        ProviderQueryView view = salesByProduct();
        // grid writes the header row and each data row tab-separated, ending in a newline; Drinks
        // 9226.5 plus Food 4232.0 gives the All Products 13458.5.
        assertEquals("\tSales\tUnits\tCost\n"
                + "All Products\t13458.5\t2246.0\t8161.0\n"
                + "Drinks\t9226.5\t1510.0\t5620.2\n"
                + "Food\t4232.0\t736.0\t2540.8\n", BicsHostExample.grid(resultSet(view)));

        // products sorted by Sales, descending, within their categories (stored: Beer, Wine, Juice; Bread, Cheese)
        BicsHostExample.drill(view, "[Product]", 2);
        // The sorting belongs to the [Product] hierarchy, and the Sales member is taken from the
        // [Measures] characteristic as its data cell.
        ProviderQvSorting sorting = (ProviderQvSorting) ((IProviderQvHierarchy) ((IProviderHierarchySupport)
                BicsHostExample.characteristic(view, "[Product]")).getHierarchy()).getResultSetSorting();
        sorting.set((IProviderQvDataCell) ((IProviderMemberAccessSupport) BicsHostExample.characteristic(view, "[Measures]"))
                .getMember("[Measures].[Sales]"));
        sorting.setDirection(Sorting.Direction.DESCENDING);
        // Sorting keeps the hierarchy: each category stays above its children, and only siblings
        // are reordered, so Wine moves ahead of Beer.
        assertEquals(Arrays.asList("All Products", "Drinks", "Wine", "Beer", "Juice", "Food", "Cheese", "Bread"),
                BicsHostExample.tuples(resultSet(view).getAxis(Axis.ROWS)));
    }

    @Test
    public void selectionOnTheRowsRestrictsMembersAndTotals()
    {
        ProviderQueryView view = salesByProduct();
        BicsHostExample.select(view, "[Measures]", "[Measures].[Sales]");
        // Drinks and Bread are selected; Drinks 9226.5 plus Bread 968.0 gives the All Products
        // total of 10194.5.
        BicsHostExample.select(view, "[Product]", "[Product].[Drinks]", "[Product].[Food].[Bread]");
        // sent as a subselect; the totals take only the selected products (Food: Bread alone)
        assertEquals("\tSales\nAll Products\t10194.5\nDrinks\t9226.5\nFood\t968.0\n", BicsHostExample.grid(resultSet(view)));
    }

    @Test
    public void zeroSuppressionDropsEmptyRows()
    {
        ProviderQueryView view = salesByProduct();
        // [Product] goes to the free axis, so its Juice selection only filters the cells while
        // [Market] fills the rows.
        BicsHostExample.move(view, "[Product]", Axis.FREE);
        BicsHostExample.select(view, "[Product]", "[Product].[Drinks].[Juice]");
        BicsHostExample.move(view, "[Market]", Axis.ROWS);
        BicsHostExample.drill(view, "[Market]", 2);
        List<String> rows = BicsHostExample.tuples(resultSet(view).getAxis(Axis.ROWS));
        // Denver must be present before suppression, or the later comparison would pass without
        // testing anything.
        assertTrue(rows.toString(), rows.contains("Denver"));
        ((ProviderQvAxis) view.getAxis(Axis.ROWS)).setZeroSuppressionTarget(ZeroSuppressionTarget.NULL);
        rows.remove("Denver"); // no Juice was sold in Denver in 2024
        // rows is the list taken before suppression with Denver removed, so every other market
        // must stay in its order.
        assertEquals(rows, BicsHostExample.tuples(resultSet(view).getAxis(Axis.ROWS)));
    }

    @Test
    public void topCountConditionFiltersTheRows()
    {
        ProviderQueryView view = salesByProduct();
        BicsHostExample.addCondition(view, "[Product]", 1, "[Measures].[Sales]", Condition.ConditionOperator.TOP_COUNT, 1);
        // Drinks, with 9226.5, beats Food, with 4232.0, so one category remains along with the All
        // Products total.
        assertEquals(Arrays.asList("All Products", "Drinks"), BicsHostExample.tuples(resultSet(view).getAxis(Axis.ROWS)));
    }

    @Test
    public void formulaIsQueriedAsACalculatedMeasure()
    {
        ProviderQueryView view = salesByProduct();
        // Margin is Sales minus Cost; All Products gives 13458.5 - 8161.0 = 5297.5.
        IProviderQvFormula margin = BicsHostExample.addFormula(view, "Margin", QvFormula.FormulaOperator.SUBTRACTION,
                "[Measures].[Sales]", "[Measures].[Cost]");
        IProviderMemberAccessSupport measures = (IProviderMemberAccessSupport) BicsHostExample.characteristic(view, "[Measures]");
        // Selecting the formula with the two measures puts it on the columns as a third measure.
        BicsHostExample.select(view, "[Measures]", measures.getMember("[Measures].[Sales]"), measures.getMember("[Measures].[Cost]"), margin);
        String[] rows = BicsHostExample.grid(resultSet(view)).split("\n");
        assertEquals("\tSales\tCost\tMargin", rows[0]);
        // One header row and three data rows; the formula adds a column, not a row.
        assertEquals(4, rows.length);
        double[] margins = {5297.5, 3606.3, 1691.2}; // Sales - Cost of All Products, Drinks, Food
        for (int row = 1; row < rows.length; row++)
        {
            // Values are parsed from text, so a tolerance of 1e-6 absorbs floating-point rounding.
            assertEquals(rows[row], margins[row - 1], Double.parseDouble(rows[row].split("\t")[3]), 1e-6);
        }

        // a formula on a characteristic: Drinks - Food on [Product]
        ProviderQvCharacteristic product = (ProviderQvCharacteristic) BicsHostExample.characteristic(view, "[Product]");
        // The formula is built as a tree: a subtraction operator whose operands are the two member
        // elements, added to it in order.
        IProviderQvFormula difference = product.createFormula();
        difference.setName("Drinks - Food");
        difference.setText("Drinks - Food");
        ProviderQvFormulaOperator minus = (ProviderQvFormulaOperator) difference.createFormulaElement(QvFormula.FormulaElementType.OPERATOR);
        minus.setOperator(QvFormula.FormulaOperator.SUBTRACTION);
        for (String member : new String[] {"[Product].[Drinks]", "[Product].[Food]"})
        {
            ProviderQvFormulaCharacteristicMember operand = (ProviderQvFormulaCharacteristicMember) difference
                    .createFormulaElement(QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER);
            // Operand order decides the sign: Drinks first, then Food.
            operand.setMember((IProviderQvCharacteristicMember) product.getMember(member));
            minus.getOperands().add(operand);
        }
        // Without a root element the formula has nothing to evaluate.
        difference.setRootElement(minus);
        // Adding the formula to the characteristic's formula members puts it on the rows as one
        // extra row, which the assertions below read as the last row.
        product.getFormulaMembers().add(difference);
        rows = BicsHostExample.grid(resultSet(view)).split("\n");
        String[] cells = rows[rows.length - 1].split("\t");
        assertEquals(rows[rows.length - 1], "Drinks - Food", cells[0]);
        double[] differences = {4994.5, 3079.4, 1915.1}; // Drinks - Food of Sales, Cost, Margin
        for (int column = 1; column < cells.length; column++)
        {
            // For Sales, 9226.5 - 4232.0 = 4994.5; for Margin, 3606.3 - 1691.2 = 1915.1.
            assertEquals(rows[rows.length - 1], differences[column - 1], Double.parseDouble(cells[column]), 1e-6);
        }
    }

    @Test
    public void cursorResultSetDeliversTheDirectCells()
    {
        ProviderQueryView view = salesByProduct();
        String direct = BicsHostExample.grid(resultSet(view));
        // cursorGrid has no header row, so the direct grid is compared from its second line.
        assertEquals(direct.substring(direct.indexOf('\n') + 1), BicsHostExample.cursorGrid(view));
    }

    @Test
    public void rriReceiversGiveTheDrillThroughRows()
    {
        ProviderQueryView view = salesByProduct();
        BicsHostExample.select(view, "[Measures]", "[Measures].[Sales]");
        // Drilling back to level 0 leaves All Products as the only row member before the
        // selections narrow it to one cell.
        BicsHostExample.drill(view, "[Product]", 0);
        // the one cell Cheese / Boston / 2023; the selection on the rows' characteristic is sent as a subselect
        BicsHostExample.select(view, "[Product]", "[Product].[Food].[Cheese]");
        BicsHostExample.select(view, "[Market]", "[Market].[East].[Boston]");
        BicsHostExample.select(view, "[Time]", "[Time].[2023]");
        // Keyed by receiver name, so each lookup below fails with a null pointer if that receiver
        // is missing.
        Map<String, Properties> results = new HashMap<String, Properties>();
        for (IReceiver receiver : view.getRRIReceivers())
        {
            // Only the drill-through receivers are run; the view may offer other receivers.
            if (receiver.getName().startsWith("Drillthrough") || receiver.getName().startsWith("Execute"))
            {
                results.put(receiver.getName(), ((IResultProperties) receiver.processRRI(view)).getProperties());
            }
        }
        // IS_ERROR is compared as the string "false".
        assertEquals("false", results.get("ExecuteDrillthrough").getProperty("IS_ERROR"));
        assertEquals("Sales", results.get("DrillthroughMetadataResults").getProperty("7"));
        // RAW_DATA holds cells keyed by the flat index row * 9 + column as a string.
        Map<?, ?> rows = (Map<?, ?>) results.get("DrillthroughDataResults").get("RAW_DATA");
        assertEquals(server.getLastStatement(), 4 * 9, rows.size()); // the fact rows of the four quarters, 9 columns each
        int units = 0;
        for (int row = 0; row < 4; row++)
        {
            // Index 4 of each row holds the product and index 8 holds the units; for example, row
            // 2 reads keys "22" and "26".
            assertEquals("Cheese", rows.get(String.valueOf(row * 9 + 4)));
            units += Integer.parseInt((String) rows.get(String.valueOf(row * 9 + 8)));
        }
        // The units of the four quarter rows add up to 142.
        assertEquals(142, units);
    }

    @Test
    public void connectionErrorsReachTheHost() throws Exception
    {
        Properties wrongType = BicsHostExample.connectionProperties(server.getUrl(), "demo", "demo", "Demo", "Sales");
        // Any connection type other than the one the factory supports makes createConnection
        // return null rather than throw.
        wrongType.put("CONNECTION_TYPE", "SAPBW");
        Object none = factory.createConnection("other", wrongType);
        // The view on a null connection reports not applicable; the message count below shows that
        // this posts no message.
        assertNull(none);
        assertFalse(new ProviderQueryView(() -> none, () -> serviceProperties, () -> messages).isApplicable());

        Object noCube = factory.createConnection("nocube", BicsHostExample.connectionProperties(server.getUrl(), "demo", "demo", "Demo", null));
        ProviderSelector selector = new ProviderSelector(() -> noCube, () -> serviceProperties, () -> messages);
        // With no cube named, initialization reports the error as a message instead of throwing.
        selector.initialization();
        // Exactly one message: the one posted by the selector.
        assertEquals(1, messages.getMessages().size());
        assertEquals("The selector could not be initialized: The connection names no cube (CUBE). (PVD-00084)",
                messages.getMessages().get(0).getShortText().toString());
    }
}
