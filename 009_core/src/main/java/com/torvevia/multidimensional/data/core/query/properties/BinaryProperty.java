/*
 * Wraps a named byte array as a typed property value; getBinaryValue is its only typed getter that
 * doesn't throw, and a null array marks the property as null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a Binary */
public class BinaryProperty extends PropertyBase {
    /** Construction support */
    public static BinaryProperty getInstance(String key, byte[] value, boolean isReadOnly) {
        return new BinaryProperty(key, value, isReadOnly);
    }

    private final byte[] value;

    private BinaryProperty(String key, byte[] value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public byte[] getBinaryValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.BINARY;
    }

    public boolean isNull() {
        return value == null;
    }

    @Override
    public String toString() {
        if (isNull()) {
            return super.toString(null);
        } else {
            // Turns the bytes into text with the platform default charset before formatting them
            // as name : value.
            return super.toString(new String(value));
        }
    }
}
