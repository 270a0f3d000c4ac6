/*
 * Text cell for values of a type not otherwise handled: it keeps StringCell's value and getString
 * but reports type OTHER.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class UnknownCell extends StringCell
{
    public static UnknownCell getInstance(String value, Locale messageLocale)
    {
        return new UnknownCell(value, messageLocale);
    }

    private UnknownCell(String value, Locale messageLocale)
    {
        super(value, messageLocale);

    }

    @Override
    public DataType getDataType()
    {
        return DataType.OTHER;
    }
}
