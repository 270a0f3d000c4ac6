// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.base.application.base.ValueType;

public interface IProviderQvDataCellBaseValueDetails {
    ValueType getBaseValueType();
    boolean isBaseValueCurrencyAware();
    boolean isBaseValueUnitAware();
    boolean supportsBaseValueCurrencyUnitAwareness();
    boolean supportsBaseValueType();
}
