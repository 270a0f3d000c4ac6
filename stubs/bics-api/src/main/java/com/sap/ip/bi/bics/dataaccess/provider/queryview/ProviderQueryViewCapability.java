// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Capabilities of a query view. */
public class ProviderQueryViewCapability extends CapabilityBase {
    public static final ProviderQueryViewCapability NESTED_RESULT_SET_SORTING = new ProviderQueryViewCapability("NESTED_RESULT_SET_SORTING");

    protected ProviderQueryViewCapability(String name) {
        super(name);
    }
}
