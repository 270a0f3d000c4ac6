// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import java.util.Date;
import java.util.List;

public interface IProviderHierarchy {
    int getDefaultDrillLevel();
    Date getDueDate();
    String getHierarchyName();
    int getInitialDrillLevel();
    IProviderLevel getLevel(int number);
    List<IProviderLevel> getLevels();
    String getName();
    Alignment getNodeAlignment();
    IProviderNodeType getNodeType(String name);
    List<IProviderNodeType> getNodeTypes();
    IProviderNode getParent(IProviderCharacteristicMember member);
    List<IProviderNode> getRootNodes();
    Date getValidFrom();
    Date getValidTo();
    String getVersion();
    boolean isActive();
    void setActive(boolean active);
    void setInitialDrillLevel(int level);
    void setNodeAlignment(Alignment alignment);
}
