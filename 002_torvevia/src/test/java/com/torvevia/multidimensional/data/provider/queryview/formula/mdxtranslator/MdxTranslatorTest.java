/*
 * Builds formula element trees by hand and checks the MDX text the translator returns for them, or
 * the exception type and message it raises for operands and operators it refuses. Each test
 * assembles an operator with the static helpers at the bottom. operator appends operands in
 * argument order, and number, member and object build the leaf elements. custom pulls a named
 * function from the loaded provider function library. Members, characteristics and hierarchies are
 * dynamic proxies that answer only getName, getType and the Object methods; any other call on them
 * throws UnsupportedOperationException.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition.FormulaSignatureElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaCharacteristic;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaCharacteristicMember;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaConstant;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaObject;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaTransientHierarchy;
import com.torvevia.multidimensional.data.provider.queryview.formula.library.CalculationFunctionLibrary;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Formula element trees, as a BICS consumer builds them, translated to MDX; grouped by the kind
 * of element the translator dispatches on. Custom functions come from the loaded function library.
 */
public class MdxTranslatorTest {

    /**
     * JUnit 4 creates one test instance per test method, so this field is initialised again for
     * every test.
     */
    private final MdxTranslator translator = MdxTranslator.getInstance(UniqueNameMap.getInstance());

    @Test
    public void numbersAndMembersInArithmeticOperators() {
        IProviderQvFormulaElement sales = member("[Measures].[Sales]");
        IProviderQvFormulaElement cost = member("[Measures].[Cost]");
        // A constant translates to String.valueOf of its double, so 2.5 gives "2.5" and whole
        // numbers carry ".0", as 10.0 and 2.0 do below.
        assertEquals("2.5", translator.translateToMdx(number(2.5)));
        // A member leaf translates to the name its proxy answers, unchanged.
        assertEquals("[Measures].[Sales]", translator.translateToMdx(sales));
        // members of a sum are summed as a set, numbers are added to it
        assertEquals("(Sum({[Measures].[Sales],[Measures].[Cost]})+10.0)",
            mdx(QvFormula.FormulaOperator.SUMMATION, sales, cost, number(10)));
        // A binary arithmetic operator wraps its two operands and symbol in parentheses, so a
        // nested result keeps its grouping when it is placed inside another operator.
        assertEquals("([Measures].[Sales]-[Measures].[Cost])", mdx(QvFormula.FormulaOperator.SUBTRACTION, sales, cost));
        assertEquals("([Measures].[Sales]*2.0)", mdx(QvFormula.FormulaOperator.MULTIPLICATION, sales, number(2)));
        assertEquals("([Measures].[Sales]/[Measures].[Cost])", mdx(QvFormula.FormulaOperator.DIVISION, sales, cost));
        // PERCENT expands to (a-b)/b, while PERCENT_A below is the plain ratio a/b. The custom
        // PERCENTDIFFERENCE that follows has the same shape; with the subtraction as a, its full
        // text is substituted, giving ((Sales-Cost)-Cost)/Cost.
        assertEquals("(([Measures].[Sales]-[Measures].[Cost])/[Measures].[Cost])",
            mdx(QvFormula.FormulaOperator.PERCENT, sales, cost));
        assertEquals("([Measures].[Sales]/[Measures].[Cost])", mdx(QvFormula.FormulaOperator.PERCENT_A, sales, cost));
        // a nested operator is translated recursively
        assertEquals("((([Measures].[Sales]-[Measures].[Cost])-[Measures].[Cost])/[Measures].[Cost])",
            mdx(custom("PERCENTDIFFERENCE"), operator(QvFormula.FormulaOperator.SUBTRACTION, sales, cost), cost));
        // A one-operand custom function is written as its MDX name around the operand; ROUND
        // becomes Round with no precision argument.
        assertEquals("Round([Measures].[Sales])", mdx(custom("ROUND"), sales));
    }

    @Test
    public void setFunctionsTakeMembersOnly() {
        IProviderQvFormulaElement a = member("[Product].[A]");
        IProviderQvFormulaElement b = member("[Product].[B]");
        // MIN and MAX gather their member operands into one braced set inside the call, and the
        // library's ROLLUP becomes Aggregate over the same kind of set.
        assertEquals("Min({[Product].[A],[Product].[B]})", mdx(QvFormula.FormulaOperator.MIN, a, b));
        assertEquals("Max({[Product].[A],[Product].[B]})", mdx(QvFormula.FormulaOperator.MAX, a, b));
        assertEquals("Aggregate({[Product].[A],[Product].[B]})", mdx(custom("ROLLUP"), a, b));
        // A constant among the operands of a set function is refused with
        // UnsupportedOperationException, whose message names the operator; SUMMATION instead adds
        // numbers after its Sum.
        try {
            mdx(QvFormula.FormulaOperator.MAX, a, number(1));
            fail("a constant operand of MAX is refused");
        } catch (UnsupportedOperationException e) {
            assertEquals("The function MAX does not support constant operands. (PVD-00011)", e.getMessage());
        }
    }

    /**
     * Time functions take OBJECT elements whose object types follow the library signature:
     * KEYFIGURE, then HIERARCHY, then NUMBER or HIERARCHY_LEVEL.
     */
    @Test
    public void timeFunctionsTakeObjectOperands() {
        IProviderQvFormulaElement measure = object(FormulaSignatureElement.KEYFIGURE,
            proxy(IProviderStructureMember.class, "[Measures].[Sales]", null));
        IProviderQvFormulaElement time = object(FormulaSignatureElement.HIERARCHY,
            proxy(IProviderMdHierarchy.class, "[Time]", null));
        // PRIORPERIOD with a count of 2 becomes a tuple of the hierarchy's current member lagged
        // by 2, paired with the measure.
        assertEquals("([Time].CurrentMember.Lag(2), [Measures].[Sales])",
            mdx(custom("PRIORPERIOD"), measure, time, object(FormulaSignatureElement.NUMBER, Long.valueOf(2))));
        // A HIERARCHY_LEVEL object holds a Long level number that is written as Levels(n) of the
        // hierarchy. PERIODSTODATE and PARALLELPERIOD both use it, and PARALLELPERIOD adds an
        // offset of 1, as the expected text shows.
        IProviderQvFormulaElement year = object(FormulaSignatureElement.HIERARCHY_LEVEL, Long.valueOf(1));
        assertEquals("Aggregate(PeriodsToDate([Time].Levels(1), [Time].CurrentMember), [Measures].[Sales])",
            mdx(custom("PERIODSTODATE"), measure, time, year));
        assertEquals("(ParallelPeriod([Time].Levels(1), 1, [Time].CurrentMember), [Measures].[Sales])",
            mdx(custom("PARALLELPERIOD"), measure, time, year));
        // Passing two of the three signature operands gives IllegalArgumentException, and its
        // message states both counts.
        try {
            mdx(custom("PRIORPERIOD"), measure, time);
            fail("PRIORPERIOD needs three operands");
        } catch (IllegalArgumentException e) {
            assertEquals("The function PriorPeriod needs 3 operands, but 2 were given. (PVD-00007)", e.getMessage());
        }
        // A NUMBER object that holds a String instead of a number is refused; the message names
        // the operand's position and the expected type.
        try {
            mdx(custom("PRIORPERIOD"), measure, time, object(FormulaSignatureElement.NUMBER, "two"));
            fail("the period count must be a number");
        } catch (IllegalArgumentException e) {
            assertEquals("The third operand of the function PriorPeriod must hold a NUMBER. (PVD-00014)", e.getMessage());
        }
    }

    /**
     * CUSTOMGROUP takes a characteristic element, then a transient hierarchy element, and writes
     * each one as a quoted string argument.
     */
    @Test
    public void customGroupTakesCharacteristicAndTransientHierarchy() {
        ProviderQvFormulaCharacteristic region = ProviderQvFormulaCharacteristic.getInstance();
        region.setCharacteristic(proxy(IProviderCharacteristic.class, "Region", null));
        ProviderQvFormulaTransientHierarchy groups = ProviderQvFormulaTransientHierarchy.getInstance();
        groups.setTransientHierarchy(proxy(IProviderMdHierarchy.class, "[Region].[My Groups]", null));
        assertEquals("CustomGroup('Region', '[Region].[My Groups]')", mdx(custom("CUSTOMGROUP"), region, groups));
        // With the operands swapped, the check fails on the first operand, so only the start of
        // the message is compared.
        try {
            mdx(custom("CUSTOMGROUP"), groups, region);
            fail("operands in the wrong order");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("The first operand of the function CustomGroup must be of type CHARACTERISTIC"));
        }
    }

    @Test
    public void elementsWithoutMdxAreRefused() {
        // A lone OBJECT element has no MDX form, and translate raises
        // UnsupportedOperationException for it here.
        try {
            translator.translate(object(FormulaSignatureElement.NUMBER, Long.valueOf(1)));
            fail("an object element alone has no MDX");
        } catch (UnsupportedOperationException e) {
            assertEquals("The formula element type OBJECT cannot be translated to MDX. (PVD-00015)", e.getMessage());
        }
        // An operator made on the spot rather than taken from the library reaches the
        // unknown-operator case, and only its name appears in the message.
        QvFormula.FormulaOperator unknown = QvFormula.FormulaOperator.createCustomFormulaOperator("MEDIAN", "Median", -99,
            null, null, null, null, null);
        try {
            mdx(unknown, member("[Product].[A]"));
            fail("an operator the translator does not know");
        } catch (UnsupportedOperationException e) {
            assertEquals("The formula operator MEDIAN cannot be translated to MDX. (PVD-00016)", e.getMessage());
        }
    }

    /**
     * Builds an operator element and translates it in one step; every operator assertion above
     * goes through here.
     */
    private String mdx(QvFormula.FormulaOperator op, IProviderQvFormulaElement... operands) {
        return translator.translateToMdx(operator(op, operands));
    }

    /**
     * Operands are appended to the element's own operand list in argument order, which is the
     * order that the signature checks above depend on.
     */
    private static ProviderQvFormulaOperator operator(QvFormula.FormulaOperator op, IProviderQvFormulaElement... operands) {
        ProviderQvFormulaOperator element = ProviderQvFormulaOperator.getInstance();
        element.setOperator(op);
        for (IProviderQvFormulaElement operand : operands) {
            element.getOperands().add(operand);
        }
        return element;
    }

    /** A function of the provider library, as getFormulaOperators offers it for an SSAS 2008 cube. */
    private static QvFormula.FormulaOperator custom(String name) {
        // Looks the operator up by name among the functions the provider library lists for this
        // driver key. An unknown name fails the test with an AssertionError instead of returning
        // null.
        for (QvFormula.FormulaOperator op : CalculationFunctionLibrary.getProviderFunctionLibrary().getProviderFormulas("MSOLAP.4")) {
            if (op.getName().equals(name)) {
                return op;
            }
        }
        throw new AssertionError(name + " is not in the function library");
    }

    private static ProviderQvFormulaConstant number(double value) {
        ProviderQvFormulaConstant constant = ProviderQvFormulaConstant.getInstance();
        constant.setValue(value);
        return constant;
    }

    /**
     * Member proxies also answer getType with MemberType.MEMBER.
     */
    private static ProviderQvFormulaCharacteristicMember member(String uniqueName) {
        ProviderQvFormulaCharacteristicMember element = ProviderQvFormulaCharacteristicMember.getInstance();
        element.setMember(proxy(IProviderQvCharacteristicMember.class, uniqueName, MemberType.MEMBER));
        return element;
    }

    /**
     * The object type and the value are set separately, so a test can pair a type with a value of
     * the wrong kind, as the String for NUMBER above does.
     */
    private static ProviderQvFormulaObject object(FormulaSignatureElement type, Object value) {
        ProviderQvFormulaObject element = ProviderQvFormulaObject.getInstance();
        element.setObjectType(type);
        element.setObject(value);
        return element;
    }

    /** A BICS object answering getName (and getType); the consumer side is not at hand here. */
    private static <T> T proxy(Class<T> type, String name, MemberType memberType) {
        // A call to any method without a case below throws UnsupportedOperationException carrying
        // the method's name, so an unexpected call shows up as a test failure.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (p, method, args) -> {
                switch (method.getName()) {
                    case "getName": case "toString": return name;
                    case "getType": return memberType;
                    // Identity-based hashCode and equals keep every proxy distinct, even when two
                    // proxies have the same name.
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == args[0];
                    default: throw new UnsupportedOperationException(method.getName());
                }
            }));
    }
}
