package com.torvevia.multidimensional.data.provider.queryview.synchronization.axes;

import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * This class can be instantiated with a list of all the sourcequeryview
 * characteristics and an enumerator will take all of the characteristics
 * as the source for forwarding to the axis handler but only if the
 * characteristic has a nonEmpty selection as set in the selectionmanager
 * which is passed into the constructor.
 *
 */
public class NonEmptySelectionHierarchyEnumerator extends HierarchyEnumerator
{
    private final List<IProviderQvCharacteristic> qvCharacteristics;
    private final ComponentSelectionManager selectionManager;

    /**
     * Constructor method.
     * @param qvCharacteristics The query characteristics to enumerate.
     * @param selectionManager This class has the selections from characteristics
     * in list.
     * @return the enumerator
     */
    public static NonEmptySelectionHierarchyEnumerator getInstance(
            List<IProviderQvCharacteristic> qvCharacteristics,
            ComponentSelectionManager selectionManager)
    {
        return new NonEmptySelectionHierarchyEnumerator(qvCharacteristics,
                selectionManager);
    }

    /**
     * Constructor, build the characteristic list.
     * @param qvCharacteristics The query characteristics to build a list of
     * @param selectionManager To check component selections.
     */
    private NonEmptySelectionHierarchyEnumerator(
            List<IProviderQvCharacteristic> qvCharacteristics,
            ComponentSelectionManager selectionManager)
    {
        this.qvCharacteristics = qvCharacteristics;
        this.selectionManager = selectionManager;
    }

    /**
     * This returns the hierarchies but only if the component selection on the
     * characteristic is nonEmpty.
     * @return a List of IProviderHierarchy that have nonEmpty selections.
     */
    @Override
    protected List<IProviderHierarchy> getHierarchies()
    {
        // The list is rebuilt on every call rather than cached, so each reset sees the current
        // selection state.
        List<IProviderHierarchy> hierarchiesInEnum = new ArrayList<IProviderHierarchy>();
        for (IProviderQvCharacteristic qvCharacteristic : qvCharacteristics)
        {
            IProviderComponent component = selectionManager.getSelectionStateComponent(qvCharacteristic);
            // Add any source characteristic that has a nonempty selection
            if (selectionManager.isEmptyComponent(component) == false)
            {
                // This cast is applied only to the characteristics that pass the filter; a
                // characteristic with an empty selection is never cast.
                IProviderHierarchySupport hierarchySupport =
                        (IProviderHierarchySupport) qvCharacteristic;
                hierarchiesInEnum.add(hierarchySupport.getHierarchy());
            }
        }
        return hierarchiesInEnum;
    }
}
