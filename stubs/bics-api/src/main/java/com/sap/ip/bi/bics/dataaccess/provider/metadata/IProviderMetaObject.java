// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.metadata;

import com.sap.ip.bi.km.base.MetaObjectType;
import java.util.Date;

public interface IProviderMetaObject {
    String getAlternativeName();
    String getCreatedBy();
    Date getCreatedOn();
    String getName();
    String getText();
    MetaObjectType getType();
    String getUpdatedBy();
    Date getUpdatedOn();
    boolean hasAlternativeName();
}
