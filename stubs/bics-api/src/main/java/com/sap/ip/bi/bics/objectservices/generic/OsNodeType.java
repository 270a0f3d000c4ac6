// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.objectservices.generic;

/** Type of an object-services tree node. Instances are compared by identity. */
public class OsNodeType {
    public static final OsNodeType UNKNOWN = new OsNodeType("UNKNOWN");

    private final String name;

    protected OsNodeType(String name) {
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
