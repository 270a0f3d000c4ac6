// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;

public interface IProviderQvDataCellCondition {
    IProviderQvDataCell getDataCell();
    double getHighValue();
    double getLowValue();
    NumberOperator getOperator();
    double getValue();
}
