// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public interface IProviderQvCharacteristic extends IProviderInfoObject, IProviderCharacteristic, IProviderQvInfoObject {
}
