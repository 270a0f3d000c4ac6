/*
 * Wraps a named java.sql.Date as a typed property reporting DataType.DATE; getDateValue returns
 * the stored reference, and a null value marks the property null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;

import java.sql.Date;

/** Immutable Property representing a date time */
public class DateProperty extends PropertyBase {
    /** Construction support */
    public static DateProperty getInstance(String key, Date value, boolean isReadOnly) {
        return new DateProperty(key, value, isReadOnly);
    }

    private final Date value;

    private DateProperty(String key, Date value, boolean isReadOnly) {
        super(key, isReadOnly);
        this.value = value;
    }

    public Date getDateValue() {
        return value;
    }

    public DataType getDataType() {
        return DataType.DATE;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * Non-null dates print through Date.toString, which gives the yyyy-mm-dd form, after the name
     * and colon.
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
