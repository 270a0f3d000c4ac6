/*
 * Wraps a named Boolean as a typed property; getBooleanValue is its only typed getter that doesn't
 * throw, so the other value getters inherited from PropertyBase throw, and a null value makes
 * isNull true.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing a boolean */
public class BooleanProperty extends PropertyBase {
    /** Construction support */
    public static BooleanProperty getInstance(String key, Boolean value, boolean isReadOnly) {
        return new BooleanProperty(key, value, isReadOnly);
    }

    private final Boolean value;

    private BooleanProperty(String key, Boolean value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public Boolean getBooleanValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.BOOLEAN;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * A null value prints as name : null; otherwise true or false follows the colon.
     */
    @Override
    public String toString() {
        if (isNull()) {
            return super.toString(null);
        } else {
            return super.toString(value.toString());
        }
    }
}
