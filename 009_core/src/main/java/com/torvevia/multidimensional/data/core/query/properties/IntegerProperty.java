/*
 * Wraps a named Integer as a typed property reporting DataType.INTEGER; getIntegerValue is its one
 * typed getter that doesn't throw, and a null Integer marks the property null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a int */
public class IntegerProperty extends PropertyBase {
    /** Construction support */
    public static IntegerProperty getInstance(String key, Integer value, boolean isReadOnly) {
        return new IntegerProperty(key, value, isReadOnly);
    }

    private final Integer value;

    private IntegerProperty(String key, Integer value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public Integer getIntegerValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.INTEGER;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * An Integer of 42 named CELL_ORDINAL prints as CELL_ORDINAL : 42.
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
