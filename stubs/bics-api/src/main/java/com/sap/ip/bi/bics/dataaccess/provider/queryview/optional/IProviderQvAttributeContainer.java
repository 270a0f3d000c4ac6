// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import java.util.List;

public interface IProviderQvAttributeContainer extends IProviderAttributeContainer {
    List getResultSetAttributes();
}
