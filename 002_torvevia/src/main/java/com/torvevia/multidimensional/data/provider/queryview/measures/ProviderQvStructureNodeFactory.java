/*
 * Builds structure hierarchy nodes for the query-view layer. Measure members are created as
 * selector ProviderStructureMember objects and then wrapped in ProviderQvStructureMember, while
 * measure group and display folder nodes are created directly as their query-view node classes.
 * The service and structure given at construction are shared by every node the factory creates.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureMember;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNodeFactory;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNodesManager;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

public class ProviderQvStructureNodeFactory implements ProviderStructureNodeFactory {
  private IServiceBase service;
  private IProviderCharacteristic structure;

  /**
   * Returns a new factory on each call.
   */
  public static ProviderQvStructureNodeFactory getInstance(IServiceBase service, IProviderCharacteristic structure) {
    return new ProviderQvStructureNodeFactory(service, structure);
  }
  
  private ProviderQvStructureNodeFactory(IServiceBase service, IProviderCharacteristic structure) {
    this.service = service;
    this.structure = structure;
  }
  
  public IProviderNode createStructureMember(IProviderHierarchy hierarchy, Member odaMember, IProviderNode parent, int levelIndex) {
      // The hierarchy and structure are cast to their query-view interfaces, so this works only
      // when they implement IProviderQvHierarchy and IProviderQvInfoObject. The same structure
      // object serves as the inner member's characteristic and as the wrapper's info object.
      return ProviderQvStructureMember.getInstance(new ProviderStructureMember(service, structure, hierarchy, odaMember, parent, levelIndex), (IProviderQvHierarchy)hierarchy, (IProviderQvInfoObject)structure);
  }

  public IProviderNode createMeasureGroupNode(IProviderHierarchy hierarchy, ProviderStructureNodesManager nodeManager, String measureGroupName, int levelIndex) {
    return new ProviderQvMeasureGroupNode(structure, hierarchy, nodeManager, measureGroupName, levelIndex);
  }

  public IProviderNode createMeasureDisplayFolderNode(IProviderHierarchy hierarchy, String displayFolderName, int levelIndex, IProviderNode parent) {
    // Display folder nodes are created through getInstance, whereas measure group nodes are
    // constructed directly.
    return ProviderQvMeasureDisplayFolderNode.getInstance(hierarchy, structure, displayFolderName, levelIndex, parent);

  }

  
}
