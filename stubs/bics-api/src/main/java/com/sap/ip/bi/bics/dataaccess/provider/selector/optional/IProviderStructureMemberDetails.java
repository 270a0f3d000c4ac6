// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

public interface IProviderStructureMemberDetails {
    IProviderMetaObject getKeyfigure();
    IProviderSelection getSelection();
    boolean hasKeyfigure();
    boolean hasSelection();
}
