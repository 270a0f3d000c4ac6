/*
 * Holds the format details that CellFormatDetailsHelper works out for one result cell: decimal
 * places, currency unit, value type and value exception. All of them are set once at construction
 * and only read afterwards.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

/**
 * Model of meta data related to Cell format 
 */
public class CellFormatInformation {

    private final int decimalPlaces;
    private final IProviderRsCurrencyUnit currencyUnit;
    private final ValueType valueType;
    private final ResultSet.ValueException valueException;
    
    /**
     * The constructor is private, so this is the only way to build an instance. Each call makes a
     * new object and checks nothing, so any decimals value, including -1, is stored as given.
     */
    public static CellFormatInformation getInstance( int decimalPlaces,
                                                     IProviderRsCurrencyUnit currencyUnit,
                                                     ValueType valueType,
                                                     ResultSet.ValueException valueException ) {
        return new CellFormatInformation( decimalPlaces, currencyUnit, valueType, valueException );
    }

    private CellFormatInformation( int decimalPlaces,
                                     IProviderRsCurrencyUnit currencyUnit,
                                     ValueType valueType,
                                     ResultSet.ValueException valueException ) {
        this.decimalPlaces = decimalPlaces;
        this.currencyUnit = currencyUnit;
        this.valueType = valueType;
        this.valueException = valueException;
    }

    
    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    
    public IProviderRsCurrencyUnit getCurrencyUnit() {
        return currencyUnit;
    }

    
    /**
     * Precision is not stored but comes from the value type's default, so two instances with the
     * same type report the same precision whatever their decimal places.
     */
    public int getPrecision() {
        return this.valueType.getDefaultPrecision();
    }

    
    /**
     * Always 0, whatever the stored fields hold.
     */
    public int getScalingFactor() {
        return 0;
    }

    
    public ResultSet.ValueException getValueException() {
        return valueException;
    }

    // CHECKSTYLE:OFF
    @Override
    public String toString() {
        return "CellFormatInformation [decimalPlaces=" + decimalPlaces + ", currencyUnit="
            + currencyUnit + ", valueType=" + valueType + ", valueException=" + valueException
            + "]";
    }
    // CHECKSTYLE:ON
    
    
    public ValueType getValueType() {
        return valueType;
    }

    
    
}
