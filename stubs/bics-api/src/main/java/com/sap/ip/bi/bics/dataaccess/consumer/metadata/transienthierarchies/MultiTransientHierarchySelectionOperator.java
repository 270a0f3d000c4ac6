// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/** Set operator combining transient hierarchy selections. Instances are compared by identity. */
public class MultiTransientHierarchySelectionOperator {
    public static final MultiTransientHierarchySelectionOperator INTERSECTION = new MultiTransientHierarchySelectionOperator("INTERSECTION");
    public static final MultiTransientHierarchySelectionOperator COMPLEMENT = new MultiTransientHierarchySelectionOperator("COMPLEMENT");

    private final String name;

    protected MultiTransientHierarchySelectionOperator(String name) {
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
