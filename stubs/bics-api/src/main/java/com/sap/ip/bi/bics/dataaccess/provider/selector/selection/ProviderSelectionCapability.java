// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Capabilities of a selection. */
public class ProviderSelectionCapability extends CapabilityBase {
    public static final ProviderSelectionCapability COMPLEX_SELECTION = new ProviderSelectionCapability("COMPLEX_SELECTION");

    protected ProviderSelectionCapability(String name) {
        super(name);
    }
}
