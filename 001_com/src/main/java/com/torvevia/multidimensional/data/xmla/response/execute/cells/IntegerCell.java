/*
 * Cell for a 32-bit int value, typed INTEGER; getInt is its only working typed getter, and getLong
 * on it throws instead of widening.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class IntegerCell extends XmlaCell
{
    private final int value;

    public static IntegerCell getInstance(int value, Locale messageLocale)
    {
        return new IntegerCell(value, messageLocale);
    }

    private IntegerCell(int value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.INTEGER;
    }

    @Override
    public int getInt()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The int's decimal text, e.g. -42, becomes the middle braced part of the base format.
        return super.toString(Integer.toString(value));
    }
}
