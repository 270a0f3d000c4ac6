// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Position of a node relative to its children. Instances are compared by identity. */
public class Alignment {
    public static final Alignment TOP = new Alignment("TOP");
    public static final Alignment BOTTOM = new Alignment("BOTTOM");

    private final String name;

    protected Alignment(String name) {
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
