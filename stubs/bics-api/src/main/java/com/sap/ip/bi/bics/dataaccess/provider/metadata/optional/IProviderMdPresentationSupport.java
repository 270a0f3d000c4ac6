// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import java.util.List;

public interface IProviderMdPresentationSupport {
    int getPresentationLength(Presentation presentation);
    List getPresentations();
    boolean isCompound();
    boolean isDocumentRelevant();
}
