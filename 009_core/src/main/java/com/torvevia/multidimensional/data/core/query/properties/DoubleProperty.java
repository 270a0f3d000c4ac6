/*
 * Wraps a named Double as a typed property reporting DataType.DOUBLE; getDoubleValue returns it
 * unchanged, and isNull is true only when it is null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a double */
public class DoubleProperty extends PropertyBase {
    /** Construction support */
    public static DoubleProperty getInstance(String key, Double value, boolean isReadOnly) {
        return new DoubleProperty(key, value, isReadOnly);
    }

    private final Double value;

    private DoubleProperty(String key, Double value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public Double getDoubleValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.DOUBLE;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * Double.toString may switch to exponent form, so ten million prints as 1.0E7.
     */
    @Override
    public String toString() {
        if (isNull()) {
            return super.toString(null);
        }
        else {
            return super.toString(value.toString());
        }    }
}
