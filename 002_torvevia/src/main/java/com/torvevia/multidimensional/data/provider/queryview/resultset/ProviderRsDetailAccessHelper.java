/*
 * Finds the focus members that a result-set detail request holds for a named hierarchy.
 * getDrillMembersForHierarchy searches the request's column contexts and then its row contexts,
 * matching each context's characteristic hierarchy by name, and returns that context's focus
 * members. If there is no request or no match, it returns an empty list. The helper has no fields
 * and is shared as one lazily created instance.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProviderRsDetailAccessHelper {
    /**
     * The instance is created when the nested holder class is first initialized, which the JVM
     * does once, on the first call here.
     */
    public static ProviderRsDetailAccessHelper getInstance()
    {
        return Singleton.instance;
    }

    private static final class Singleton
    {
        private static final ProviderRsDetailAccessHelper instance = new ProviderRsDetailAccessHelper();
    }

    private ProviderRsDetailAccessHelper()
    {
    }

    @SuppressWarnings("unchecked")
    public List<IProviderInfoObjectMember> getDrillMembersForHierarchy(IProviderRsDetailAccess context, String hierarchyUniqueName)
    {
        // Collections.emptyList is immutable, so callers must not add to the list returned when
        // there is no context or no match.
        List<IProviderInfoObjectMember> drillMembers = Collections.<IProviderInfoObjectMember>emptyList();
        if (context == null)
        {
            return drillMembers;
        }
        IProviderRsDetailAccessCharacteristicContext charContext = getCharacteristicContextForHierarchy(context, hierarchyUniqueName);
        if (charContext != null)
        {
            drillMembers = charContext.getFocusMembers();
        }
        return drillMembers;
    }

    @SuppressWarnings("unchecked")
    private IProviderRsDetailAccessCharacteristicContext getCharacteristicContextForHierarchy(IProviderRsDetailAccess context, String hierarchyUniqueName)
    {
        // Columns are searched first. If the same hierarchy name appears on both axes, the column
        // context wins and the rows are never checked.
        IProviderRsDetailAccessCharacteristicContext charContext = getCharacteristicContextForHierarchy(hierarchyUniqueName, context.getAxisDetails(Axis.COLUMNS));
        if (charContext != null)
        {
            return charContext;
        }
        return getCharacteristicContextForHierarchy(hierarchyUniqueName, context.getAxisDetails(Axis.ROWS));
    }

    @SuppressWarnings("unchecked")
    private IProviderRsDetailAccessCharacteristicContext getCharacteristicContextForHierarchy(String hierarchyUniqueName, List<IProviderRsDetailAccessCharacteristicContext> charContexts)
    {
        Iterator<IProviderRsDetailAccessCharacteristicContext> contextIterator = charContexts.iterator();
        while (contextIterator.hasNext())
        {
            IProviderRsDetailAccessCharacteristicContext charContext = contextIterator.next();
            // Every context's characteristic is cast to IProviderHierarchySupport, so a
            // characteristic without hierarchy support raises a ClassCastException instead of
            // being skipped.
            IProviderHierarchySupport hierarchyMeta = (IProviderHierarchySupport) charContext.getCharacteristic();
            // The match is exact and case-sensitive through String.equals, and the first matching
            // context in list order is returned.
            if (hierarchyMeta.getHierarchy().getName().equals(hierarchyUniqueName))
            {
                return charContext;
            }
        }
        return null;
    }
}
