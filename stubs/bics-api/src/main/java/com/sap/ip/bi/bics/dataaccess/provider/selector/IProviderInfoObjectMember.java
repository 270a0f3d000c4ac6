// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import java.util.Date;

public interface IProviderInfoObjectMember extends com.sap.ip.bi.base.application.base.IObject {
    String getAlternativeName();
    Date getDate();
    double getDouble();
    IProviderInfoObject getInfoObject();
    int getInt();
    String getName();
    String getText();
    long getTimeSpan();
    MemberType getType();
}
