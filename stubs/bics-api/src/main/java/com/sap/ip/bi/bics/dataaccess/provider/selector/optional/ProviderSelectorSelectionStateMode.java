// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

/** How the selector reports its selection state. Instances are compared by identity. */
public class ProviderSelectorSelectionStateMode {
    public static final ProviderSelectorSelectionStateMode PARTIALLY_CONTAINED_NODES_INCLUDED = new ProviderSelectorSelectionStateMode("PARTIALLY_CONTAINED_NODES_INCLUDED");

    private final String name;

    protected ProviderSelectorSelectionStateMode(String name) {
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
