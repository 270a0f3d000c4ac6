/*
 * Cell for a boolean value: it reports BOOLEAN and overrides only getBoolean, so every other typed
 * getter inherited from XmlaCell throws UnsupportedOperationException.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class BooleanCell extends XmlaCell
{
    private final boolean value;

    public static BooleanCell getInstance(boolean value, Locale messageLocale)
    {
        return new BooleanCell(value, messageLocale);
    }

    private BooleanCell(boolean value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.BOOLEAN;
    }

    @Override
    public boolean getBoolean()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Fills the middle of the base format with true or false, giving the type in braces, then
        // {true} or {false}, then the property map.
        return super.toString(Boolean.toString(value));
    }
}
