/*
 * A command-line host that plays the consumer side for the data layer's provider classes. run
 * opens two connections through StandaloneConnectionFactoryODA: one at server level with no
 * catalog or cube, which feeds the object-services tree, and one to a cube, which feeds a
 * ProviderQueryView. Three lambdas hand these objects to the provider: the connection, a shared
 * service-properties map and a message manager. Each step changes the same view's state (axes,
 * selection, drill level, conditions or formula members) through a small static helper and prints
 * the result set read afterwards. Collected messages are printed and the factory is closed whether
 * or not a step fails.
 */
package com.torvevia.multidimensional.examples;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.impl.MessageManagerBase;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.ResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.RsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForDataCellsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.objectservices.OsProviderExternalCube;
import com.torvevia.multidimensional.data.provider.objectservices.OsProviderFolder;
import com.torvevia.multidimensional.data.provider.objectservices.OsProviderGateway;
import com.torvevia.multidimensional.data.provider.objectservices.OsProviderInfoArea;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.condition.ProviderQvCondition;
import com.torvevia.multidimensional.data.provider.queryview.condition.ProviderQvDataCellCondition;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaCharacteristicMember;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructure;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderRsAxisTuple;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderRsAxisTupleElement;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderRsDataCell;
import com.torvevia.multidimensional.data.provider.selector.selection.ProviderSelection;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponentList;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderSingleMember;

/**
 * Does a BICS consumer's part for the BICS provider (002): opens the connection through the
 * provider's connection factory (SSAS driver, arguments: XMLA URL, user, password; default the XMLA
 * stand-in on http://127.0.0.1:8081/xmla, demo/demo), gives the services the three host objects
 * (system with the connection, service with its properties, application with a message collector),
 * walks the object-services tree, then drives a query view: [Measures] on the columns, [Product] on
 * the rows, a single-member selection on [Time], the result set as a grid, a drill, the cursor (Mx)
 * result set, a condition, the RRI receivers (drill-through) and a formula. Provider messages are
 * printed at the end.
 */
public class BicsHostExample
{
    /**
     * A failure prints its stack trace and turns into exit status 1 instead of an uncaught
     * exception.
     */
    public static void main(String[] args)
    {
        int status = 0;
        try
        {
            run(args);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            status = 1;
        }
        // the data layer's drill-through task pool (CubeTaskManager) keeps non-daemon threads
        System.exit(status);
    }

    private static void run(String[] args) throws Exception
    {
        // Positional arguments are the URL, user and password; each one that is missing falls back
        // to its default.
        String url = args.length > 0 ? args[0] : "http://127.0.0.1:8081/xmla";
        StandaloneConnectionFactoryODA factory = new StandaloneConnectionFactoryODA();
        String user = args.length > 1 ? args[1] : "demo";
        String password = args.length > 2 ? args[2] : "demo";
        // The server-level connection has no catalog or cube; only the gateway sees it, through
        // its lambda.
        Object server = factory.createConnection("server", connectionProperties(url, user, password, null, null));
        Object connection = factory.createConnection("sales", connectionProperties(url, user, password, "Demo", "Sales"));
        MessageManagerBase messages = new MessageManagerBase();
        // Each host object is a lambda that returns one prepared value: the cube connection, the
        // properties map (empty and shared), and the message manager that the finally block reads.
        IServiceResourceDescription system = () -> connection;
        Map<String, Object> serviceProperties = new HashMap<String, Object>();
        ISystemServiceDescription service = () -> serviceProperties;
        IApplicationBase application = () -> messages;
        try
        {
            OsProviderGateway gateway = new OsProviderGateway(() -> server, service, application);
            // The tree is walked only when the gateway accepts the server connection; the query
            // view below runs either way.
            if (gateway.isApplicable())
            {
                gateway.initialization();
                printTree(gateway.createProviderSystemNode(), "");
            }

            ProviderQueryView view = new ProviderQueryView(system, service, application);
            // Stops the run when the view cannot use the connection it was given.
            if (!view.isApplicable())
            {
                throw new IllegalStateException("not a data-layer connection");
            }
            // Characteristics and axes are read from the view after initialization, so the moves
            // below must come later.
            view.initialization();
            move(view, "[Measures]", Axis.COLUMNS);
            move(view, "[Product]", Axis.ROWS);
            // Replaces any earlier selection on [Time] with the one member, so the grid shows only
            // that year.
            select(view, "[Time]", "[Time].[2024]");
            System.out.print("== 2024 by product\n" + grid(view.getResultSet()));

            // Level 1 shows the members just below the top level of [Product].
            drill(view, "[Product]", 1);
            System.out.print("== drilled to the categories\n" + grid(view.getResultSet()));
            // cursorGrid reads the same drilled state through the consumer-side cursor classes.
            System.out.print("== the same through the cursor (Mx) result set\n" + cursorGrid(view));

            // Keeps only the single top level-1 member of [Product] by Sales.
            addCondition(view, "[Product]", 1, "[Measures].[Sales]", Condition.ConditionOperator.TOP_COUNT, 1);
            System.out.print("== top category by sales\n" + grid(view.getResultSet()));
            // Cleared so the condition does not restrict the later steps.
            view.getConditions().clear();

            // drill-through reaches the facts behind one cell: one measure, the top product
            select(view, "[Measures]", "[Measures].[Sales]");
            // Level 0 leaves only the top member of [Product] on the rows.
            drill(view, "[Product]", 0);
            System.out.print("== one cell\n" + grid(view.getResultSet()));
            for (IReceiver receiver : view.getRRIReceivers())
            {
                IResult result = receiver.processRRI(view);
                // Properties are read only when the result implements IResultProperties; a
                // RAW_DATA map is reported by its size and other properties are printed whole.
                Properties properties = result instanceof IResultProperties ? ((IResultProperties) result).getProperties() : null;
                System.out.println("RRI receiver " + receiver.getName()
                        + (properties == null ? "" : properties.get("RAW_DATA") instanceof Map
                                ? " " + ((Map<?, ?>) properties.get("RAW_DATA")).size() + " drill-through cells" : " " + properties));
            }

            // Operands are added left then right, so SUBTRACTION gives Sales minus Cost.
            IProviderQvFormula margin = addFormula(view, "Margin", QvFormula.FormulaOperator.SUBTRACTION,
                    "[Measures].[Sales]", "[Measures].[Cost]");
            IProviderMemberAccessSupport measures = (IProviderMemberAccessSupport) characteristic(view, "[Measures]");
            // The member-object overload lets the formula sit beside the two measures; it replaces
            // the single-measure selection made for drill-through.
            select(view, "[Measures]", measures.getMember("[Measures].[Sales]"), measures.getMember("[Measures].[Cost]"), margin);
            System.out.print("== with the formula " + margin.getText() + "\n" + grid(view.getResultSet()));
        }
        finally
        {
            // Runs on success and on failure, so messages posted before an error are still printed
            // before the factory closes.
            for (IMessage message : messages.getMessages())
            {
                System.out.println("message " + message.getLevel() + ": " + message.getShortText());
            }
            factory.close();
        }
    }

    /** The connection parameters of an SSAS (MSOLAP.5) connection; catalog and cube may be null. */
    public static Properties connectionProperties(String url, String user, String password, String catalog, String cube)
    {
        // Catalog and cube are added only when they are non-null, which is how the server-level
        // connection in run is built.
        Properties properties = new Properties();
        properties.put("CONNECTION_TYPE", "ODA");
        properties.put("PROVIDER", "MSOLAP.5");
        properties.put("SERVER", url);
        properties.put("USER_NAME", user);
        properties.put("PASSWORD", password);
        if (catalog != null)
        {
            properties.put("CATALOG", catalog);
        }
        if (cube != null)
        {
            properties.put("CUBE", cube);
        }
        return properties;
    }

    /** Prints a node of the object-services tree and, below it, its children. */
    public static void printTree(IOsProviderNode node, String indent)
    {
        // Each level of depth adds two spaces of indent; a node's children are printed right after
        // it, depth first.
        System.out.println(indent + node.getType() + " " + name(node));
        // null is passed as the argument to getProviderChildren.
        for (IOsProviderNode child : node.getProviderChildren(null))
        {
            printTree(child, indent + "  ");
        }
    }

    /** The name the provider gives a tree node (its system node has none). */
    public static String name(IOsProviderNode node)
    {
        // Info areas, folders and external cubes carry a name; any other node, such as the system
        // node, prints an empty string.
        return node instanceof OsProviderInfoArea ? ((OsProviderInfoArea) node).getName()
                : node instanceof OsProviderFolder ? ((OsProviderFolder) node).getName()
                : node instanceof OsProviderExternalCube ? ((OsProviderExternalCube) node).getName() : "";
    }

    /** The query view characteristic of that name. */
    public static IProviderQvCharacteristic characteristic(ProviderQueryView view, String name)
    {
        // A linear search on getName; an unknown name throws IllegalArgumentException carrying
        // that name.
        for (Object characteristic : view.getCharacteristics())
        {
            if (((IProviderQvCharacteristic) characteristic).getName().equals(name))
            {
                return (IProviderQvCharacteristic) characteristic;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Moves a characteristic from whatever axis holds it to the end of the target axis. */
    public static void move(ProviderQueryView view, String name, Axis target)
    {
        IProviderQvCharacteristic characteristic = characteristic(view, name);
        // Removing from a list that does not hold the characteristic changes nothing, so the loop
        // clears it from whichever of the three axes holds it; a characteristic already on the
        // target ends up last there.
        for (Axis axis : new Axis[] {Axis.FREE, Axis.ROWS, Axis.COLUMNS})
        {
            view.getAxis(axis).getCharacteristics().remove(characteristic);
        }
        view.getAxis(target).getCharacteristics().add(characteristic);
    }

    /** Restricts a characteristic to the named members: single-member components in the selection state. */
    public static void select(ProviderQueryView view, String characteristicName, String... memberNames)
    {
        // Resolves each name to a member through the characteristic and passes the array to the
        // member-object overload.
        IProviderMemberAccessSupport members = (IProviderMemberAccessSupport) characteristic(view, characteristicName);
        IProviderInfoObjectMember[] selected = new IProviderInfoObjectMember[memberNames.length];
        for (int i = 0; i < memberNames.length; i++)
        {
            selected[i] = members.getMember(memberNames[i]);
        }
        select(view, characteristicName, selected);
    }

    /** Restricts a characteristic to the given members (formulas included). */
    public static void select(ProviderQueryView view, String characteristicName, IProviderInfoObjectMember... selected)
    {
        IProviderMemberAccessSupport members = (IProviderMemberAccessSupport) characteristic(view, characteristicName);
        // The new component list gets one SINGLE_MEMBER component per given member, in the given
        // order.
        ProviderComponentList list = (ProviderComponentList) members.createSelectionComponentList();
        for (IProviderInfoObjectMember member : selected)
        {
            ProviderSingleMember single = (ProviderSingleMember) members.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
            single.set(member);
            list.getComponents().add(single);
        }
        ProviderSelection state = (ProviderSelection) view.getSelectionState();
        // The first selection creates a cartesian-product root; later calls add to the same one.
        if (state.getCartesianProduct() == null)
        {
            state.setRootComponent(state.createComponent(Selection.ComponentType.CARTESIAN_PRODUCT));
        }
        List components = state.getCartesianProduct().getComponents();
        // Any earlier component for this characteristic is removed first, so each call replaces
        // that characteristic's selection instead of adding to it.
        components.removeIf(component -> ((IProviderComponent) component).getInfoObject().getName().equals(characteristicName));
        components.add(list);
    }

    /** A formula on the measures structure: operator applied to two measures, selected for the result. */
    public static IProviderQvFormula addFormula(ProviderQueryView view, String name, QvFormula.FormulaOperator operator,
            String left, String right)
    {
        IProviderQvCharacteristic structure = characteristic(view, "[Measures]");
        // Name and text are both set to the given name; the text is what run prints.
        IProviderQvFormula formula = ((ProviderQvStructure) structure).createFormula();
        formula.setName(name);
        formula.setText(name);
        // The formula is a two-level tree: one operator root whose operands are the two measure
        // members.
        ProviderQvFormulaOperator root = (ProviderQvFormulaOperator) formula.createFormulaElement(QvFormula.FormulaElementType.OPERATOR);
        root.setOperator(operator);
        for (String measure : new String[] {left, right})
        {
            ProviderQvFormulaCharacteristicMember operand = (ProviderQvFormulaCharacteristicMember) formula
                    .createFormulaElement(QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER);
            // Operands come from the [Measures] structure's own members, so both names must be
            // measure unique names.
            operand.setMember((IProviderQvCharacteristicMember) ((IProviderMemberAccessSupport) structure).getMember(measure));
            root.getOperands().add(operand);
        }
        formula.setRootElement(root);
        ((ProviderQvStructure) structure).getFormulaMembers().add(formula);
        // The formula is already registered among the structure's formula members; callers still
        // have to select it to see it in the result.
        return formula;
    }

    /** Shows the members of a characteristic's hierarchy down to that level (0 = top level only). */
    public static void drill(ProviderQueryView view, String characteristicName, int level)
    {
        ((IProviderHierarchySupport) characteristic(view, characteristicName)).getHierarchy().setInitialDrillLevel(level);
    }

    /** A condition keeping the members of a characteristic's level whose measure value passes the operator. */
    public static void addCondition(ProviderQueryView view, String characteristicName, int level, String measure,
            NumberOperator operator, double value)
    {
        IProviderQvCharacteristic characteristic = characteristic(view, characteristicName);
        // The condition is evaluated per member of the characteristic, restricted to the hierarchy
        // level at the given index.
        ProviderQvCondition condition = (ProviderQvCondition) view.createCondition();
        condition.getDrillContextCharacteristics().add(characteristic);
        condition.setHierarchyLevelRestriction(characteristic,
                ((IProviderHierarchySupport) characteristic).getHierarchy().getLevel(level));
        ProviderQvDataCellCondition cellCondition = (ProviderQvDataCellCondition) condition.createDataCellCondition();
        // The measure is looked up among [Measures] members and used as the data cell the operator
        // compares with the value.
        cellCondition.setDataCell((IProviderQvDataCell) ((IProviderMemberAccessSupport) characteristic(view, "[Measures]")).getMember(measure));
        cellCondition.setOperator(operator);
        cellCondition.setValue(value);
        condition.getDataCellConditions().add(cellCondition);
        // Added to the view's condition list; run clears that list after one query.
        view.getConditions().add(condition);
    }

    /** The result set as text: one line per row tuple, the column tuples first. */
    public static String grid(IProviderResultSet resultSet)
    {
        // The provider returns no result set when it could not build one, so a note is printed
        // instead.
        if (resultSet == null)
        {
            return "no result set (the provider posted a message)\n";
        }
        StringBuilder text = new StringBuilder();
        List<String> columns = tuples(resultSet.getAxis(Axis.COLUMNS));
        List<String> rows = tuples(resultSet.getAxis(Axis.ROWS));
        text.append("\t").append(String.join("\t", columns)).append('\n');
        // Loops at least once, so a result with no row tuples still prints one line of cells.
        for (int row = 0; row < Math.max(rows.size(), 1); row++)
        {
            text.append(rows.isEmpty() ? "" : rows.get(row));
            // Reads one row's cells from column 0 to the last column; with no column tuples the
            // range is 0 to 0, i.e. a single cell, e.g. 3 columns on row 1 give columns 0 to 2 of
            // row 1.
            Iterator<?> cells = ((IProviderRsIteratorForDataCellsSupport) resultSet).getDataCellRangeIterator(0, row,
                    Math.max(columns.size(), 1) - 1, row);
            while (cells.hasNext())
            {
                text.append('\t').append(value((ProviderRsDataCell) cells.next()));
            }
            text.append('\n');
        }
        return text.toString();
    }

    /** A cell's number, or its value exception (NULL, ERROR ...) when it has none. */
    public static Object value(ProviderRsDataCell cell)
    {
        // A cell that is not NORMAL prints its value-exception constant in place of a number.
        return cell.getValueException() == ResultSet.ValueException.NORMAL ? (Object) cell.getValue() : cell.getValueException();
    }

    /** The member texts of each tuple of an axis, joined by '/'. */
    public static List<String> tuples(IProviderRsAxis axis)
    {
        List<String> names = new ArrayList<String>();
        // An empty axis returns an empty list without asking for the range 0 to -1.
        if (axis.countTuples() > 0)
        {
            Iterator<?> tuples = ((IProviderRsIteratorForTuplesSupport) axis).getTupleRangeIterator(0, axis.countTuples() - 1);
            while (tuples.hasNext())
            {
                StringBuilder name = new StringBuilder();
                for (Object element : ((ProviderRsAxisTuple) tuples.next()).getElements())
                {
                    // Element texts are joined with '/', e.g. a two-element tuple prints as "a/b".
                    name.append(name.length() == 0 ? "" : "/").append(((ProviderRsAxisTupleElement) element).getText());
                }
                names.add(name.toString());
            }
        }
        return names;
    }

    /** The cursor (Mx) result set, as the grid's rows: the host's consumer objects filled by the provider. */
    public static String cursorGrid(ProviderQueryView view)
    {
        // The consumer-side result set is bound to a consumer view built over the provider view,
        // opened with the provider's cursor result-set provider, and refreshed before any cursor
        // moves.
        IQueryView consumerView = new BicsHostQueryView(view);
        ResultSetMx resultSet = new ResultSetMx(consumerView);
        resultSet.open(view.createCursorResultSetProvider(IQueryView.ResultSetType.CURSOR));
        resultSet.refresh();
        StringBuilder text = new StringBuilder();
        int columns = resultSet.getAxis(Axis.COLUMNS).getTuplesCount();
        int rows = resultSet.getAxis(Axis.ROWS).getTuplesCount();
        for (int row = 0; row < rows; row++)
        {
            // The row cursor must be moved before reading the row tuple; only the first element's
            // text is printed for each row.
            resultSet.moveAxisCursor(Axis.ROWS, row);
            RsAxisTupleElementMx element = (RsAxisTupleElementMx) resultSet.getAxis(Axis.ROWS).getTuple().getElements().get(0);
            text.append(element.getCharacteristicMember().getPresentationValue(Presentation.TEXT, PresentationType.RESULT_SET));
            for (int column = 0; column < columns; column++)
            {
                // Each data cell is reached by moving the cell cursor to (column, row) and then
                // reading it.
                resultSet.moveDataCellCursor(column, row);
                text.append('\t').append(resultSet.getDataCell().getValue());
            }
            text.append('\n');
        }
        // Closed once every row has been read; the returned text keeps no reference to the result
        // set.
        resultSet.close();
        return text.toString();
    }
}
