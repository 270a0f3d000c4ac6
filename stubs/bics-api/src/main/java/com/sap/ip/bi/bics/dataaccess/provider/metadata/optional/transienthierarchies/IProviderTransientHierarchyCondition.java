// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;

public interface IProviderTransientHierarchyCondition {
    int getHierarchyLevelRestriction();
    double getHighValue();
    String getKeyfigureName();
    double getLowValue();
    NumberOperator getOperator();
    double getValue();
    boolean isRestrictedToLeaves();
}
