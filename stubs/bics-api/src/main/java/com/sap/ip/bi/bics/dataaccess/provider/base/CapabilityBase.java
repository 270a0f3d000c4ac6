// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.base;

/** Base of the capability constants a provider object supports. Instances are compared by identity. */
public class CapabilityBase {

    private final String name;

    protected CapabilityBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
