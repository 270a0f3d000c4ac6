// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Capabilities of a query view characteristic. */
public class ProviderQvCharacteristicCapability extends CapabilityBase {
    public static final ProviderQvCharacteristicCapability AGGREGATION = new ProviderQvCharacteristicCapability("AGGREGATION");
    public static final ProviderQvCharacteristicCapability DRILL_DOWN = new ProviderQvCharacteristicCapability("DRILL_DOWN");

    protected ProviderQvCharacteristicCapability(String name) {
        super(name);
    }
}
