// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import java.util.Collection;
import java.util.List;

public interface IProviderPresentationSupport extends com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdPresentationSupport {
    int getPresentationLength(Presentation presentation);
    List getPresentations();
    boolean isCompound();
    boolean isDocumentRelevant();
    void retrievePresentations(Collection presentations);
    void retrievePresentations(Collection presentations, Collection members);
    List getMemberAccessPresentations();
}
