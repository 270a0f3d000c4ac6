package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Member;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

/**
 * Creates nodes in the measure hierarchy which a descendants of the global measure node,
 * either for virtual nodes (measure group, display folder) or non-text members (that have their
 * own members)
 */
public interface ProviderStructureNodeFactory
{

    /**
     * Creates a member node
     *
     * @param hierarchy current hierarchy
     * @param member OdaMember
     * @param  parent
     * @param levelIndex level index
     * @return new member node
     */
    IProviderNode createStructureMember( IProviderHierarchy hierarchy,
                                         Member member,
                                         IProviderNode parent,
                                         int levelIndex );

    /**
     * Creates a new measure group node
     *
     * @param hierarchy current hierarchy
     * @param measureManager measure manager from the controller
     * @param name key figure name
     * @param levelIndex level index
     * @return a new measure group node
     */
    IProviderNode createMeasureGroupNode( IProviderHierarchy hierarchy,
                                          ProviderStructureNodesManager measureManager,
                                          String name,
                                          int levelIndex );

    /**
     * Creates a new measure display folder node
     *
     * @param hierarchy current hierarchy
     * @param displayFolderName name of the measure display folder
     * @param levelIndex measure display folder level index
     * @param parent parent node
     * @return a new measure display folder node
     */
    IProviderNode createMeasureDisplayFolderNode( IProviderHierarchy hierarchy,
                                                  String displayFolderName,
                                                  int levelIndex,
                                                  IProviderNode parent );
}
