/*
 * Cell used when no value is found: type UNKNOWN, but unlike NullCell it keeps the inherited OK
 * status and properties.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

/**
 * Returned when no value is found
 *
 */
public class NoValueCell extends XmlaCell
{
    public static NoValueCell getInstance(Locale messageLocale)
    {
        return new NoValueCell(messageLocale);
    }

    private NoValueCell(Locale messageLocale)
    {
        super(messageLocale);
    }

    @Override
    public DataType getDataType()
    {
        return DataType.UNKNOWN;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Empty middle part, so output reads as the type, then {}, then the property map.
        return super.toString("");
    }
}
