// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.base;

import java.util.List;

public interface IProviderCapability {
    List getSupportedCapabilities();
    boolean supports(CapabilityBase capability);
}
