// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Capabilities of member access. */
public class ProviderMemberAccessSupportCapability extends CapabilityBase {
    public static final ProviderMemberAccessSupportCapability MEMBER_ACCESS_SORTING = new ProviderMemberAccessSupportCapability("MEMBER_ACCESS_SORTING");

    protected ProviderMemberAccessSupportCapability(String name) {
        super(name);
    }
}
