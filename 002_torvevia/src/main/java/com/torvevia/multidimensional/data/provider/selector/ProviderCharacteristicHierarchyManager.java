/*
 * Supplies the ordinary-characteristic variant of the hierarchy manager. The shared manager logic
 * sits in the superclass; this subclass only decides how each ODA hierarchy becomes a runtime
 * hierarchy, by wrapping it in a ProviderHierarchy bound to the manager's characteristic.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.List;

/**
 * This class creates and keeps the hierarchies for the characteristic.
 */
public class ProviderCharacteristicHierarchyManager extends ProviderHierarchyManager
{

    /**
     * Variant without a hierarchy list; it passes null, the same value the factory passes for a
     * characteristic that is not a clone.
     */
    public static ProviderCharacteristicHierarchyManager getInstance(
        IServiceBase serviceBase,
        CharacteristicCloningManager cloningManager,
        Dimension dimension,
        ProviderMemberFactory memberFactory)
    {
        return
            new ProviderCharacteristicHierarchyManager(serviceBase, cloningManager, dimension, memberFactory, null);
    }

    public static ProviderCharacteristicHierarchyManager getInstance(
        IServiceBase serviceBase,
        CharacteristicCloningManager cloningManager,
        Dimension dimension,
        ProviderMemberFactory memberFactory,
        List<IProviderMdHierarchy> mdHierarchies)
    {
        return new ProviderCharacteristicHierarchyManager(
            serviceBase,
            cloningManager,
            dimension,
            memberFactory,
            mdHierarchies);
    }

    private ProviderCharacteristicHierarchyManager(
        IServiceBase serviceBase,
        CharacteristicCloningManager cloningManager,
        Dimension dimension,
        ProviderMemberFactory memberFactory,
        List<IProviderMdHierarchy> mdHierarchies)
    {
        super(serviceBase, cloningManager, dimension, memberFactory, mdHierarchies);
    }

    /**
     * Called with one ODA hierarchy at a time. The result uses the manager's service and
     * characteristic, with null as the fourth argument.
     */
    protected IProviderHierarchy createProviderHierarchy(ProviderMemberFactory memberFactory, Hierarchy odaHierarchy)
    {
        return
            ProviderHierarchy.getInstance(
                getService(),
                getCharacteristic(),
                memberFactory,
                null,
                odaHierarchy);
    }
}
