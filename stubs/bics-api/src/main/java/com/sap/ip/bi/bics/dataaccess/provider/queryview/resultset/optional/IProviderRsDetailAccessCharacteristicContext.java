// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import java.util.List;

public interface IProviderRsDetailAccessCharacteristicContext {
    IProviderQvCharacteristic getCharacteristic();
    List getFocusMembers();
    int getHierarchyDrillLevel();
    boolean omitResultAndFocusNodes();
}
