// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import java.util.List;

public interface IProviderNode extends IProviderInfoObjectMember, IProviderCharacteristicMember {
    List<IProviderNode> getChildren();
    List<IProviderNode> getChildren(int drillLevel);
    IProviderLevel getLevel();
    IProviderNodeType getNodeType();
    IProviderNode getParent();
    boolean hasParent();
    boolean isLeaf();
}
