/*
 * Sets up three calculations where A uses B and B uses C, then checks CalculationGraph's rules.
 * getCalculations must list each calculation after the ones it uses. A dependency that would close
 * a cycle, or that points at itself, must throw CalculationDependencyException and leave the order
 * unchanged. Removal is refused while dependants remain, and a forced removal takes the dependants
 * with it.
 */
package com.torvevia.multidimensional.data.core.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Dependencies between calculations: ordering, cycles refused, removal rules. */
public class CalculationGraphTest
{
    private CalculationGraph graph;
    private OdaCalculation a, b, c;

    /**
     * Makes an OdaCalculation as a dynamic proxy that answers only getUniqueName, toString, equals
     * and hashCode. Equality is identity, so two calculations with the same name would still be
     * different keys. Any other method throws UnsupportedOperationException, which fails the test
     * if the graph calls it.
     */
    private static OdaCalculation calc(final String name)
    {
        return (OdaCalculation) Proxy.newProxyInstance(OdaCalculation.class.getClassLoader(),
            new Class<?>[] {OdaCalculation.class}, (proxy, m, args) -> {
                switch (m.getName())
                {
                case "getUniqueName":
                case "toString":
                    return name;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    throw new UnsupportedOperationException(m.getName());
                }
            });
    }

    private static List<String> names(List<OdaCalculation> calcs)
    {
        List<String> names = new ArrayList<String>();
        for (OdaCalculation calc : calcs)
        {
            names.add(calc.getUniqueName());
        }
        return names;
    }

    @Before
    public void setUp() throws Exception
    {
        graph = new CalculationGraph();
        a = calc("[M].[A]");
        b = calc("[M].[B]");
        c = calc("[M].[C]");
        graph.addCalculation(a);
        graph.addCalculation(b);
        graph.addCalculation(c);
        // A uses B, B uses C
        assertTrue(graph.addDependency(a, b));
        assertTrue(graph.addDependency(b, c));
    }

    @Test
    public void calculationsComeAfterTheOnesTheyUse() throws Exception
    {
        // C uses nothing, so it comes first, then B, which uses C, then A, which uses B.
        assertEquals(Arrays.asList("[M].[C]", "[M].[B]", "[M].[A]"), names(graph.getCalculations()));
        assertFalse("a repeated dependency adds nothing", graph.addDependency(a, b));
    }

    @Test
    public void cyclesAreRefusedWithTheBundleMessage()
    {
        try
        {
            graph.addDependency(c, a);
            fail("C -> A closes the cycle A -> B -> C -> A");
        }
        catch (CalculationDependencyException e)
        {
            assertEquals("The calculation [M].[C] cannot depend on [M].[A]: it would make a circular dependency.",
                e.getMessage());
            // getCode gives the code apart from the message text.
            assertEquals("ODA-00117", e.getCode());
        }
        try
        {
            graph.addDependency(b, b);
            fail("a calculation cannot use itself");
        }
        catch (CalculationDependencyException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("[M].[B] cannot depend on [M].[B]"));
        }
        // Both refused edges left the order exactly as it was.
        assertEquals(Arrays.asList("[M].[C]", "[M].[B]", "[M].[A]"), names(graph.getCalculations()));
    }

    @Test
    public void removalRespectsDependants() throws Exception
    {
        try
        {
            graph.removeCalculation("[M].[C]");
            fail("B still uses C");
        }
        catch (CalculationDependencyException e)
        {
            assertEquals("The calculation [M].[C] cannot be removed: it is used by [M].[B].", e.getMessage());
        }
        // A forced removal returns the names it removed in the order A, B, C: the dependants of C
        // go along with it, so the graph ends up empty.
        assertEquals(Arrays.asList("[M].[A]", "[M].[B]", "[M].[C]"), graph.forceRemoveCalculation("[M].[C]"));
        assertTrue(graph.getCalculations().isEmpty());
    }
}
