/*
 * Represents a measure display folder as a node in a query view's structure hierarchy. It adds no
 * behaviour of its own to the selector-side display folder node. Both the static factory and the
 * public constructor pass the hierarchy, characteristic, folder name, level index and parent node
 * straight to the superclass, and the class only adds the query-view structure member type.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureDisplayFolderNode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

public class ProviderQvMeasureDisplayFolderNode extends ProviderMeasureDisplayFolderNode implements IProviderQvStructureMember {

  /**
   * Equivalent to calling the public constructor; the factory only wraps the new.
   */
  public static ProviderQvMeasureDisplayFolderNode getInstance(IProviderHierarchy structureHierarchy, 
                                                               IProviderCharacteristic characteristic, 
                                                               String measureDisplayFolderName, 
                                                               int levelIndex, 
                                                               IProviderNode parent) 
  {
    return new ProviderQvMeasureDisplayFolderNode(structureHierarchy, 
                                                  characteristic, 
                                                  measureDisplayFolderName, 
                                                  levelIndex, 
                                                  parent);
  }

  public ProviderQvMeasureDisplayFolderNode(IProviderHierarchy structureHierarchy,
                                            IProviderCharacteristic characteristic,
                                            String measureDisplayFolderName,
                                            int levelIndex, 
                                            IProviderNode parent)
  {
    // Arguments keep their given order, and the superclass holds all state because this class
    // declares no fields.
    super(structureHierarchy, characteristic, measureDisplayFolderName, levelIndex, parent);
  }
}
