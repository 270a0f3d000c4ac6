// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;

public interface IProviderTransientHierarchySelectionOperator {
    IModifiableList<IProviderTransientHierarchySelectionElement> getOperands();
    MultiTransientHierarchySelectionOperator getOperator();
}
