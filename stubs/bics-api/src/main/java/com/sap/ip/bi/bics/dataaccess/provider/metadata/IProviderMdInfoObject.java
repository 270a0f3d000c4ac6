// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata;

import com.sap.ip.bi.base.application.base.ValueType;

public interface IProviderMdInfoObject {
    String getBaseInfoObjectName();
    ValueType getMemberValueType();
    boolean haveMembersText();
}
