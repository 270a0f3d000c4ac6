// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import java.util.List;

public interface IProviderConditionalTransientHierarchyDefinition extends IProviderTransientHierarchyDefinition {
    List<IProviderTransientHierarchyCondition> getConditions();
    IConditionalTransientHierarchyDefinition.LogicalOperator getLogicalOperator();
    String getSourceHierarchyName();
}
