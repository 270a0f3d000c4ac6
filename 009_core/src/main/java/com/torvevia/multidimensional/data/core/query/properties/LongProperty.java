/*
 * Wraps a named Long as a typed property reporting DataType.LONG; getLongValue returns it as
 * given, and isNull is true when it is null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a long */
public class LongProperty extends PropertyBase {
    /** Construction support */
    public static LongProperty getInstance(String key, Long value, boolean isReadOnly) {
        return new LongProperty(key, value, isReadOnly);
    }

    private final Long value;

    private LongProperty(String key, Long value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public DataType getDataType() {
        return DataType.LONG;
    }

    public Long getLongValue() {
        return value;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * The null check keeps toString from calling toString on a missing Long; the result is then
     * name : null.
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
