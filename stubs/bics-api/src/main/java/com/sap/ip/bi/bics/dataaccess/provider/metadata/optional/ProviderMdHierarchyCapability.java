// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Capabilities of a metadata hierarchy. */
public class ProviderMdHierarchyCapability extends CapabilityBase {
    public static final ProviderMdHierarchyCapability NODE_ALIGNMENT_TOP = new ProviderMdHierarchyCapability("NODE_ALIGNMENT_TOP");
    public static final ProviderMdHierarchyCapability NODE_ALIGNMENT_BOTTOM = new ProviderMdHierarchyCapability("NODE_ALIGNMENT_BOTTOM");

    protected ProviderMdHierarchyCapability(String name) {
        super(name);
    }
}
