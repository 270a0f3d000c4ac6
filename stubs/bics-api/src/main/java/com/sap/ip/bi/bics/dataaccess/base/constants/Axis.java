// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Axis of a query view. Instances are compared by identity. */
public class Axis {
    public static final Axis COLUMNS = new Axis("COLUMNS");
    public static final Axis ROWS = new Axis("ROWS");
    public static final Axis FREE = new Axis("FREE");

    private final String name;

    protected Axis(String name) {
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
