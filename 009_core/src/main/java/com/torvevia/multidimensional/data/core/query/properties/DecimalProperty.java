/*
 * Wraps a named BigDecimal as a typed property reporting DataType.DECIMAL; PropertyFactory also
 * builds this class for CURRENCY, so those properties report DECIMAL too. A null value marks the
 * property null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

import java.math.BigDecimal;

/** Immutable Property representing a decimal */
public class DecimalProperty extends PropertyBase {
    /** Construction support */
    public static DecimalProperty getInstance(String key, BigDecimal value, boolean isReadOnly) {
        return new DecimalProperty(key, value, isReadOnly);
    }

    private final BigDecimal value;

    private DecimalProperty(String key, BigDecimal value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public BigDecimal getDecimalValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.DECIMAL;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * BigDecimal.toString may use exponent notation, so a value built from 1E+3 prints as 1E+3
     * rather than as plain digits.
     */
    @Override
    public String toString() {
        if (isNull()) {
            return super.toString(null);
        }
        else {
            return super.toString(value.toString());
        }
    }
}
