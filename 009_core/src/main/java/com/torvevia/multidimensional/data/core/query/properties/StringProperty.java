/*
 * Wraps a named String as a typed property reporting DataType.STRING; createNullProperty in
 * PropertyFactory also returns this class for types it doesn't match.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a String */
public class StringProperty extends PropertyBase {
    /** Construction support */
    public static StringProperty getInstance(String key, String value, boolean isReadOnly) {
        return new StringProperty(key, value, isReadOnly);
    }

    private final String value;

    private StringProperty(String key, String value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public DataType getDataType() {
        return DataType.STRING;
    }

    public String getStringValue() {
        return value;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * Passes the value straight through, so a null string prints as name : null without a separate
     * check.
     */
    @Override
    public String toString() {
        return super.toString(value);
    }
}
