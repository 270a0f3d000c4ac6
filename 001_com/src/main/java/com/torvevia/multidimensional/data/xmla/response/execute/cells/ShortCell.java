/*
 * Cell for a 16-bit short value, typed SHORT; only getShort is overridden, and getInt throws
 * instead of widening.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class ShortCell extends XmlaCell
{
    private final short value;

    public static ShortCell getInstance(short value, Locale messageLocale)
    {
        return new ShortCell(value, messageLocale);
    }

    private ShortCell(short value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.SHORT;
    }

    @Override
    public short getShort()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Short.toString gives the signed decimal, e.g. -32768 at the bottom of the range.
        return super.toString(Short.toString(value));
    }
}
