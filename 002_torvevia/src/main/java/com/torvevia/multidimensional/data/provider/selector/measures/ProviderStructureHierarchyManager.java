/*
 * Specializes the generic hierarchy manager for measures: its createProviderHierarchy turns a
 * metadata hierarchy into a ProviderStructureHierarchy bound to the manager's service and
 * characteristic.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.CharacteristicCloningManager;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyManager;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public class ProviderStructureHierarchyManager 
	extends ProviderHierarchyManager 
	{

	public static ProviderStructureHierarchyManager getInstance(IServiceBase serviceBase,
            CharacteristicCloningManager characteristicCloningManager,
            Dimension dimension, ProviderMemberFactory memberFactory) {
        return new ProviderStructureHierarchyManager(serviceBase, characteristicCloningManager, dimension, memberFactory);
} 


protected ProviderStructureHierarchyManager(IServiceBase serviceBase,
        CharacteristicCloningManager cloningManager, Dimension dimension,
        ProviderMemberFactory memberFactory) {
    // This subclass passes null as the last argument to the base constructor.
    super(serviceBase, cloningManager, dimension, memberFactory, null);
}

/**
 * Each call builds a new hierarchy, and that hierarchy's constructor builds and sorts its whole
 * node tree.
 */
protected IProviderHierarchy createProviderHierarchy(
        ProviderMemberFactory memberFactory, Hierarchy hierarchy) {
    return 
        ProviderStructureHierarchy.getInstance(getService(), hierarchy, 
        		getCharacteristic(), memberFactory);

}	
	
}
