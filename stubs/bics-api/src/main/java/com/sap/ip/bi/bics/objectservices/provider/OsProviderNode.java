// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.IApplicationBase;

/** Base of a node in the provider's object-services tree. */
public abstract class OsProviderNode implements IOsProviderNode {

    private final IApplicationBase applicationBase;

    protected OsProviderNode(IApplicationBase applicationBase) {
        this.applicationBase = applicationBase;
    }

    public IApplicationBase getApplicationBase() {
        return applicationBase;
    }
}
