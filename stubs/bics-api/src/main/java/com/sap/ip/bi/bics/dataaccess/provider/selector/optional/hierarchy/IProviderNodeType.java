// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public interface IProviderNodeType extends IProviderInfoObject {
    boolean isTechnicalNodeType();
}
