// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** Visibility of an object. Instances are compared by identity. */
public class Visibility {
    public static final Visibility VISIBLE = new Visibility("VISIBLE");

    private final String name;

    protected Visibility(String name) {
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
