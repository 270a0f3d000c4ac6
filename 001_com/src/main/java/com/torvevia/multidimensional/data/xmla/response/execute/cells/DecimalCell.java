/*
 * Cell holding a BigDecimal and reporting DECIMAL; getDecimal is the only typed getter it
 * overrides.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.math.BigDecimal;
import java.util.Locale;

public class DecimalCell extends XmlaCell
{
    final BigDecimal value;

    public static DecimalCell getInstance(BigDecimal value, Locale messageLocale)
    {
        return new DecimalCell(value, messageLocale);
    }

    private DecimalCell(BigDecimal value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public BigDecimal getDecimal()
    {
        return value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.DECIMAL;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // BigDecimal.toString may use exponent notation, e.g. 1E+3, so this text can differ from
        // the cell's formatted value.
        return super.toString(value.toString());
    }
}
