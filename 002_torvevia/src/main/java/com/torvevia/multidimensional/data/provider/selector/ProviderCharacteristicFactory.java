/*
 * Builds a provider characteristic for an ODA dimension and picks one of two setups from its
 * dimension type. Measure dimensions get a structure member factory, a structure hierarchy manager
 * and a MeasureNodeComparator, and the finished characteristic is then wrapped in a
 * ProviderStructure. All other dimensions get the characteristic member factory and hierarchy
 * manager with no sorter. A non-null hierarchy list marks the result as a clone.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderCharacteristicInfoObject;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructure;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureHierarchyManager;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberFactory;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.Comparator;
import java.util.List;

/**
 * Implementation of the factory to create an instance of the implementation of the IProviderCharacteristic which may be either normal
 * characteristic or structure object
 */

public class ProviderCharacteristicFactory
{
    /**
     * Create the instance of the ProviderCharacteristic
     * 
     * @param service
     * @param cloningManager
     * @param dimension
     * @param mdHierarchies
     * @param nameOfTheClone
     * @return
     */
    public static IProviderCharacteristic createProviderCharacteristic(
        IServiceBase service,
        CharacteristicCloningManager cloningManager,
        Dimension dimension,
        List<IProviderMdHierarchy> mdHierarchies,
        String nameOfTheClone)
    {
        // Only DimensionType.MEASURE counts as a structure; every other type takes the ordinary
        // characteristic path.
        boolean isStructureCharacteristic = dimension.getDimensionType() == DimensionType.MEASURE;
        // Passing a hierarchy list marks a clone, even when the list is empty; null means an
        // ordinary characteristic.
        boolean isClone = mdHierarchies != null;

        ProviderCharacteristicInfoObject infoObject =
            ProviderCharacteristicInfoObject.getInstance(dimension, isClone, nameOfTheClone);

        ProviderHierarchyManager hierarchyManager = null;
        ProviderMemberFactory memberFactory = null;
        Comparator<IProviderNode> measureNodeSorter = null;
        if (isStructureCharacteristic) {
            memberFactory = ProviderStructureMemberFactory.getInstance(service);
            // The structure path does not receive mdHierarchies; only the ordinary hierarchy
            // manager is given that list.
            hierarchyManager =
                ProviderStructureHierarchyManager.getInstance(service, cloningManager, dimension, memberFactory);
            measureNodeSorter = new MeasureNodeComparator();
        } else {
            memberFactory = ProviderCharacteristicMemberFactory.getInstance(service);
            hierarchyManager =
                ProviderCharacteristicHierarchyManager.getInstance(
                    service,
                    cloningManager,
                    dimension,
                    memberFactory,
                    mdHierarchies);
        }

        // Ordinary characteristics arrive here with a null sorter.
        IProviderCharacteristic characteristic =
            ProviderCharacteristic.getInstance(service, dimension, hierarchyManager, infoObject, memberFactory, measureNodeSorter);

        if (isStructureCharacteristic) {
            // The structure wraps the characteristic already built, so callers get the wrapper,
            // not the ProviderCharacteristic itself.
            characteristic = ProviderStructure.getInstance(service, characteristic);
        }

        return characteristic;
    }
}
