// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

public interface IProviderMdHierarchy {
    String getName();
    String getText();
}
