// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

/** Kinds of selection component a characteristic accepts. */
public class ProviderSelectionCapabilitiesCapability extends CapabilityBase {
    public static final ProviderSelectionCapabilitiesCapability ATTRIBUTE_MEMBERS = new ProviderSelectionCapabilitiesCapability("ATTRIBUTE_MEMBERS");
    public static final ProviderSelectionCapabilitiesCapability EXCLUDING = new ProviderSelectionCapabilitiesCapability("EXCLUDING");
    public static final ProviderSelectionCapabilitiesCapability EXCLUDING_NODES = new ProviderSelectionCapabilitiesCapability("EXCLUDING_NODES");
    public static final ProviderSelectionCapabilitiesCapability EXIT = new ProviderSelectionCapabilitiesCapability("EXIT");
    public static final ProviderSelectionCapabilitiesCapability INTERVAL = new ProviderSelectionCapabilitiesCapability("INTERVAL");
    public static final ProviderSelectionCapabilitiesCapability MULTIPLE_COMPONENTS = new ProviderSelectionCapabilitiesCapability("MULTIPLE_COMPONENTS");
    public static final ProviderSelectionCapabilitiesCapability NODE = new ProviderSelectionCapabilitiesCapability("NODE");
    public static final ProviderSelectionCapabilitiesCapability PATTERN = new ProviderSelectionCapabilitiesCapability("PATTERN");
    public static final ProviderSelectionCapabilitiesCapability RANGE = new ProviderSelectionCapabilitiesCapability("RANGE");
    public static final ProviderSelectionCapabilitiesCapability SINGLE_MEMBER = new ProviderSelectionCapabilitiesCapability("SINGLE_MEMBER");

    protected ProviderSelectionCapabilitiesCapability(String name) {
        super(name);
    }
}
