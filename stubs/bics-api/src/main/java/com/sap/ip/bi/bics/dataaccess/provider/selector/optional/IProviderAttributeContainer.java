// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.util.List;

public interface IProviderAttributeContainer {
    IProviderAttribute getAttribute(String name);
    List getAttributes();
    List getMdAttributes();
    List getMemberAccessAttributes();
}
