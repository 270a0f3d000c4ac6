// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import java.util.Collection;
import java.util.List;

public interface IProviderQvPresentationSupport extends com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport {
    List<Presentation> getMemberAccessPresentations();
    int getPresentationLength(Presentation presentation);
    List<Presentation> getPresentations();
    List getResultSetPresentations();
    boolean isCompound();
    boolean isDocumentRelevant();
    void retrievePresentations(Collection presentations);
    void retrievePresentations(Collection presentations, Collection members);
}
