// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;

public interface IProviderPresentationMemberSupport {
    String getValue(Presentation presentation);
    String getValue(Presentation presentation, PresentationType presentationType);
}
