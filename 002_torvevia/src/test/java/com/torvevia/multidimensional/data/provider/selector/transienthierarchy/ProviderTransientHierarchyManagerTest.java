/*
 * Checks that a transient hierarchy created by the manager for a dimension answers as a provider
 * info object whose base is the dimension's default hierarchy, with string member values and
 * member texts.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** Transient hierarchies created on a dimension. */
public class ProviderTransientHierarchyManagerTest {

    @Test
    public void createdHierarchyAnswersAsAnInfoObject() {
        // Only getUniqueName answers on this hierarchy, and every other call returns null.
        Hierarchy products = (Hierarchy) Proxy.newProxyInstance(Hierarchy.class.getClassLoader(), new Class<?>[] {Hierarchy.class},
                (proxy, method, args) -> method.getName().equals("getUniqueName") ? "[Product].[Product]" : null);
        Dimension dimension = (Dimension) Proxy.newProxyInstance(Dimension.class.getClassLoader(), new Class<?>[] {Dimension.class},
                (proxy, method, args) -> method.getName().equals("getDefaultHierarchy") ? products : null);

        // The manager gets only the dimension. The new hierarchy is given a name and a text, but
        // its base name is expected to come from the default hierarchy, not from the name passed
        // here.
        IProviderInfoObject created = (IProviderInfoObject) ProviderTransientHierarchyManager.getInstance(null, dimension, null)
                .createTransientHierarchy("[Product].[Top]", "Top products");
        assertEquals("[Product].[Product]", created.getBaseInfoObjectName());
        assertEquals(ValueType.STRING, created.getMemberValueType());
        assertTrue(created.haveMembersText());
    }
}
