/*
 * Cell for a 64-bit long value with type LONG; only getLong is overridden, and getInt throws
 * instead of narrowing.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class LongCell extends XmlaCell
{
    private final long value;

    public static LongCell getInstance(long value, Locale messageLocale)
    {
        return new LongCell(value, messageLocale);
    }

    private LongCell(long value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.LONG;
    }

    @Override
    public long getLong()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Prints the plain decimal digits, e.g. 9000000000, between the type and the property map.
        return super.toString(Long.toString(value));
    }
}
