/*
 * Wraps a named list of strings as a typed property reporting DataType.STRINGS; the list is stored
 * as given and handed out wrapped read-only.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Collections;
import java.util.List;

/** Immutable Property representing a List of Strings */
public class StringsProperty extends PropertyBase {
    /** Construction support */
    public static StringsProperty getInstance(String key, List<String> value, boolean isReadOnly) {
        return new StringsProperty(key, value, isReadOnly);
    }

    private final List<String> value;

    private StringsProperty(String key, List<String> value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    /**
     * Callers get a view that rejects changes, yet it still reflects any later change made through
     * the original list reference.
     */
    public List<String> getStringsValue() {
        return Collections.unmodifiableList(value);
    }

    public DataType getDataType() {
        return DataType.STRINGS;
    }

    public boolean isNull() {
        return value == null;
    }

    @Override
    public String toString() {
        if (isNull()) {
            return super.toString(null);
        }
        else {
            // Lists print in bracket form, so a list of a and b gives name : [a, b].
            return super.toString(value.toString());
        }
    }
}
