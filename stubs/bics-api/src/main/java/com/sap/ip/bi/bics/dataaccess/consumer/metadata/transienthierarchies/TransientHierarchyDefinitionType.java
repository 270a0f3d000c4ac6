// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/** How a transient hierarchy is defined. Instances are compared by identity. */
public class TransientHierarchyDefinitionType {
    public static final TransientHierarchyDefinitionType CONDITIONAL = new TransientHierarchyDefinitionType("CONDITIONAL");
    public static final TransientHierarchyDefinitionType MULTI = new TransientHierarchyDefinitionType("MULTI");
    public static final TransientHierarchyDefinitionType SELECTION = new TransientHierarchyDefinitionType("SELECTION");

    private final String name;

    protected TransientHierarchyDefinitionType(String name) {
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
