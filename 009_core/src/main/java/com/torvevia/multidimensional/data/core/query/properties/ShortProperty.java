/*
 * Wraps a named Short as a typed property reporting DataType.SHORT; getShortValue is its working
 * typed getter, and a null Short marks the property null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a short */
public class ShortProperty extends PropertyBase {
    /** Construction support */
    public static ShortProperty getInstance(String key, Short value, boolean isReadOnly) {
        return new ShortProperty(key, value, isReadOnly);
    }

    private final Short value;

    private ShortProperty(String key, Short value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public Short getShortValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.SHORT;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * PropertyFactory parses text with Short.parseShort, so a value such as 40000 fails there
     * before it reaches this class.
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
