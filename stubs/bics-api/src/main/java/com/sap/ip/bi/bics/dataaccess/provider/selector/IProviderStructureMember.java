// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import java.util.Date;

public interface IProviderStructureMember {
    String getAlternativeName();
    Date getDate();
    double getDouble();
    int getInt();
    long getTimeSpan();
    MemberType getType();
    boolean hasAlternativeName();
    String getName();
    String getText();
}
