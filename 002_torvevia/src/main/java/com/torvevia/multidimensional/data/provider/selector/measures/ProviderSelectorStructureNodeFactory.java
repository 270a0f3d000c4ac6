/*
 * Creates the node objects of a structure hierarchy: plain structure members, measure group nodes
 * and measure display folder nodes. Each factory holds one service and one structure
 * characteristic and passes the characteristic to every node it creates. The service reaches only
 * structure members. Instances come only from getInstance, because the constructor is private.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Member;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

public class ProviderSelectorStructureNodeFactory implements ProviderStructureNodeFactory {

    private IServiceBase _service;
    private IProviderCharacteristic _structure;

    /**
     * Each call returns a new factory; nothing is cached or shared between calls.
     */
    public static ProviderSelectorStructureNodeFactory getInstance(IServiceBase service,IProviderCharacteristic structure)
    {
        return new ProviderSelectorStructureNodeFactory(service,structure);
    }

    private ProviderSelectorStructureNodeFactory(IServiceBase service,IProviderCharacteristic structure)
    {
        _service = service;
        _structure = structure;
    }
    
    
    /**
     * Implements the interface method by wrapping the ODA member with its parent and level. The
     * factory's service and structure characteristic are passed along with them.
     */
    @Override
    public IProviderNode createStructureMember(IProviderHierarchy hierarchy,Member odaMember,IProviderNode parent,int level) {
        return new ProviderStructureMember(_service,_structure,hierarchy,odaMember,parent,level);
    }
    
    /**
     * Measure group nodes are built without the service; the nodes manager is only passed through
     * to the new node.
     */
    public IProviderNode createMeasureGroupNode(IProviderHierarchy structureHierarchy,final ProviderStructureNodesManager nodesManager,String msgName,int measureGroupLevel) {
        return new ProviderMeasureGroupNode(_structure, structureHierarchy, nodesManager, msgName, measureGroupLevel);
    }
    
    /**
     * The parent group node is passed as msgNode. This constructor takes the hierarchy before the
     * structure, the reverse of the other two factory methods.
     */
    public IProviderNode createMeasureDisplayFolderNode(IProviderHierarchy structureHierarchy,String name, int measureGroupLevel, IProviderNode msgNode) {
        return new ProviderMeasureDisplayFolderNode(structureHierarchy,_structure,name, measureGroupLevel, msgNode);
    }


}
