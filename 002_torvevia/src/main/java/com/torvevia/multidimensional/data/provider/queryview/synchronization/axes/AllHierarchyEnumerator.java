package com.torvevia.multidimensional.data.provider.queryview.synchronization.axes;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * This class can be instantiated with a list of all the sourcequeryview
 * characteristics and an enumerator will take all of the characteristics
 * as the source for forwarding to the axis handler.  This is used for all
 * axes other than the slice axis.
 */
public class AllHierarchyEnumerator extends HierarchyEnumerator
{
    private final List<IProviderHierarchy> hierarchies;

    /**
     * Constructor method.
     * @param qvCharacteristics The query characteristics to enumerate.
     * @return the enumerator
     */
    public static AllHierarchyEnumerator getInstance(List<IProviderQvCharacteristic> qvCharacteristics)
    {
        return new AllHierarchyEnumerator(qvCharacteristics);
    }

    /**
     * Constructor, builds the hierarchy list based on the characteristics
     * supplied.
     * @param qvCharacteristics The query characteristics from which to build
     * the hierarchy list.
     */
    private AllHierarchyEnumerator(List<IProviderQvCharacteristic> qvCharacteristics)
    {
        // The list is built once, at construction, so characteristics added to the query view
        // afterwards are not picked up by reset().
        hierarchies = new ArrayList<IProviderHierarchy>(qvCharacteristics.size());
        for (IProviderQvCharacteristic qvCharacteristic : qvCharacteristics)
        {
            // Every characteristic must also implement IProviderHierarchySupport, otherwise the
            // cast throws while the enumerator is being built.
            IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) qvCharacteristic;
            hierarchies.add(hierarchySupport.getHierarchy());
        }
    }

    /**
     * Returns the Hierarchy reference for a hierarcy enumerator.
     * @return The list of IProviderHierarchy references.
     */
    @Override
    protected List<IProviderHierarchy> getHierarchies()
    {
        return hierarchies;
    }
}
