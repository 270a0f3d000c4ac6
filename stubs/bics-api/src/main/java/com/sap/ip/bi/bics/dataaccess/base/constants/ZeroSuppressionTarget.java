// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** What zero suppression removes. Instances are compared by identity. */
public class ZeroSuppressionTarget {
    public static final ZeroSuppressionTarget NULL = new ZeroSuppressionTarget("NULL");

    private final String name;

    protected ZeroSuppressionTarget(String name) {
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
