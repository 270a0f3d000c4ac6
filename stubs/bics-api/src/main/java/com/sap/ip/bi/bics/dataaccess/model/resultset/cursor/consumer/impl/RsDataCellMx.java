// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

/** Consumer cursor data cell: value and formatting of the current cell. */
public class RsDataCellMx implements IRsDataCellMx {

    private Object value;
    private ValueType valueType;
    private ResultSet.ValueException valueException;
    private IProviderRsCurrencyUnit currencyUnit;
    private int defaultDecimalPlaces;
    private int defaultScalingFactor;
    private int numericalPrecision;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ValueType getValueType() {
        return valueType;
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    public ResultSet.ValueException getValueException() {
        return valueException;
    }

    public void setValueException(ResultSet.ValueException valueException) {
        this.valueException = valueException;
    }

    public IProviderRsCurrencyUnit getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(IProviderRsCurrencyUnit currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public int getDefaultDecimalPlaces() {
        return defaultDecimalPlaces;
    }

    public void setDefaultDecimalPlaces(int decimalPlaces) {
        this.defaultDecimalPlaces = decimalPlaces;
    }

    public int getDefaultScalingFactor() {
        return defaultScalingFactor;
    }

    public void setDefaultScalingFactor(int scalingFactor) {
        this.defaultScalingFactor = scalingFactor;
    }

    public int getNumericalPrecision() {
        return numericalPrecision;
    }

    public void setNumericalPrecision(int precision) {
        this.numericalPrecision = precision;
    }
}
