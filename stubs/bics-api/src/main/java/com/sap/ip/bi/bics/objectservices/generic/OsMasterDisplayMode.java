// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.generic;

/** Display mode asked for when listing tree children. Instances are compared by identity. */
public class OsMasterDisplayMode {

    private final String name;

    protected OsMasterDisplayMode(String name) {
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
