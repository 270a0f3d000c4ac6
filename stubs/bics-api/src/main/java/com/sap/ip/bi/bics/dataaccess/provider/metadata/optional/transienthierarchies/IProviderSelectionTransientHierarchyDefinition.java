// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public interface IProviderSelectionTransientHierarchyDefinition extends IProviderTransientHierarchyDefinition {
    IProviderComponent getSelection();
    String getSourceHierarchyName();
}
