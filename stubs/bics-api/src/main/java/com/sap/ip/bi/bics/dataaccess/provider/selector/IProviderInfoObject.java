// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;

public interface IProviderInfoObject extends IObject, com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdInfoObject {
    String getBaseInfoObjectName();
    ValueType getMemberValueType();
    boolean haveMembersText();
}
