// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import java.util.List;

public interface IProviderLevel {
    IProviderHierarchy getHierarchy();
    int getLevelNumber();
    String getLevelText();
    List getNodes();
}
