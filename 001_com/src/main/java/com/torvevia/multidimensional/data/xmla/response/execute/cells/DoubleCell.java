/*
 * Cell for a double value with type DOUBLE; only getDouble is overridden, so asking it for an int
 * or long throws instead of converting.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class DoubleCell extends XmlaCell
{
    private final double value;

    public static DoubleCell getInstance(double value, Locale messageLocale)
    {
        return new DoubleCell(value, messageLocale);
    }

    private DoubleCell(double value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.DOUBLE;
    }

    @Override
    public double getDouble()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Double.toString writes NaN and Infinity as words and large values in exponent form, e.g.
        // 1.0E10.
        return super.toString(Double.toString(value));
    }
}
