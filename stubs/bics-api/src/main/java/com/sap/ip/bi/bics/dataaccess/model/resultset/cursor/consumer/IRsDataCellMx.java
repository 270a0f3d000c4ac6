// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

/** Consumer side of the current data cell. */
public interface IRsDataCellMx {

    void setValue(Object value);

    void setValueType(ValueType valueType);

    void setValueException(ResultSet.ValueException valueException);

    void setCurrencyUnit(IProviderRsCurrencyUnit currencyUnit);

    void setDefaultDecimalPlaces(int decimalPlaces);

    void setDefaultScalingFactor(int scalingFactor);

    void setNumericalPrecision(int precision);
}
