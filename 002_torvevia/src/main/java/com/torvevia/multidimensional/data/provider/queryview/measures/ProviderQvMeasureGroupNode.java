/*
 * Represents a measure group as a query-view structure member. The characteristic, hierarchy, node
 * manager, group name and level index are passed unchanged to the selector-side measure group
 * node, which holds all state.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureGroupNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNodesManager;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public class ProviderQvMeasureGroupNode extends ProviderMeasureGroupNode implements IProviderQvStructureMember {
  
    /**
     * Unlike the display folder node, this class has no factory and takes no parent node; a
     * structure node manager is passed instead.
     */
    public ProviderQvMeasureGroupNode(IProviderInfoObject characteristic, 
                                      IProviderHierarchy structureHierarchy,
                                      ProviderStructureNodesManager nodeManager,        
                                      String measureGroupName,
                                      int levelIndex)
    {    
      super(characteristic, structureHierarchy, nodeManager, measureGroupName, levelIndex);
    }
}
