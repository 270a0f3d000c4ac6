/*
 * Represents a named error result with no value: it reports DataType.ERROR, isNull is always true,
 * and every typed getter falls through to PropertyBase and throws.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

/** Immutable Property representing an error */
public class ErrorProperty extends PropertyBase {
    /** Construction support */
    public static ErrorProperty getInstance(String key, boolean isReadOnly) {
        return new ErrorProperty(key, isReadOnly);
    }

    private ErrorProperty(String key, boolean isReadOnly) {
        super(key, isReadOnly);
    }

    public DataType getDataType() {
        return DataType.ERROR;
    }

    public boolean isNull() {
        return true;
    }

    @Override
    public String toString() {
        // Prints as name : Error.
        return super.toString("Error");
    }
}
