// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;

public interface IProviderCharacteristic extends IProviderInfoObject, IProviderMdCharacteristic {
    IProviderMdCharacteristic getBaseMdCharacteristic();
    boolean isSharedCharacteristic();
}
