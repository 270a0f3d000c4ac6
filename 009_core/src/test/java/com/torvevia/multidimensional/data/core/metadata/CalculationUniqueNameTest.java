/*
 * Checks HierarchyCalculationManager.createCalculationUniqueName. The name is the given prefix
 * plus a bracketed token of uppercase hex digits and '-'. It is derived from the expression text,
 * so it is equal across managers for equal text and different for other text. When the same
 * manager is asked again for a name it already gave, it appends _0, _1 and so on.
 */
package com.torvevia.multidimensional.data.core.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.Member;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** Calculation names are derived from the expression, so the same expression gets the same name. */
public class CalculationUniqueNameTest
{
    /**
     * A generic proxy for any interface whose getUniqueName and toString return the text. Equality
     * is identity, and every other call throws.
     */
    private static <T> T proxy(Class<T> type, final String text)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (p, m, args) -> {
                switch (m.getName())
                {
                case "getUniqueName":
                case "toString":
                    return text;
                case "equals":
                    return p == args[0];
                case "hashCode":
                    return System.identityHashCode(p);
                default:
                    throw new UnsupportedOperationException(m.getName());
                }
            }));
    }

    private static HierarchyCalculationManager manager()
    {
        // Only naming is exercised, so the two abstract hooks just return null.
        return new HierarchyCalculationManager(proxy(OdaHierarchy.class, "[Measures]"))
        {
            @Override
            protected String getCalculationParentUniqueName(Member previousSibling)
            {
                return null;
            }

            @Override
            protected CalculationImpl createCalculation(OdaScalarExpression expression, OdaHierarchy hierarchy,
                Member parent, Member previousSibling)
            {
                return null;
            }
        };
    }

    private static String name(HierarchyCalculationManager manager, String expression)
    {
        // The second argument is the prefix that begins the returned name.
        return manager.createCalculationUniqueName(proxy(OdaScalarExpression.class, expression), "[Measures].");
    }

    @Test
    public void sameExpressionGivesSameNameAndCollisionsAreNumbered()
    {
        String sum = "[Measures].[Sales] + [Measures].[Units]";
        HierarchyCalculationManager first = manager();
        String name = name(first, sum);
        // Between the brackets, only uppercase hex digits and '-' are allowed.
        assertTrue(name, name.matches("\\[Measures\\]\\.\\[[0-9A-F-]+\\]"));

        assertEquals("another hierarchy's manager derives the same name", name, name(manager(), sum));
        assertNotEquals(name, name(manager(), "[Measures].[Sales] * 2"));

        // base drops the closing ']' so a counter can be put before it: for [Measures].[X], base
        // is [Measures].[X, and the repeat request yields [Measures].[X_0].
        String base = name.substring(0, name.length() - 1);
        assertEquals("a name in use gets a counter", base + "_0]", name(first, sum));
        // Each further request to the same manager takes the next counter. A fresh manager has no
        // names in use, which is why it returned the plain name earlier.
        assertEquals(base + "_1]", name(first, sum));
    }
}
