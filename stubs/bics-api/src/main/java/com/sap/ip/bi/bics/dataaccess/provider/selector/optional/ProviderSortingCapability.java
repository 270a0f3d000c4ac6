// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Capabilities of a sorting. */
public class ProviderSortingCapability extends CapabilityBase {
    public static final ProviderSortingCapability ATTRIBUTES = new ProviderSortingCapability("ATTRIBUTES");
    public static final ProviderSortingCapability SELECTION = new ProviderSortingCapability("SELECTION");

    protected ProviderSortingCapability(String name) {
        super(name);
    }
}
