/*
 * Cell holding text, typed STRING, with getString as its working getter. The constructor is
 * protected so subclasses such as UnknownCell can reuse the stored value and change only the
 * reported type.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.util.Locale;

public class StringCell extends XmlaCell
{
    private final String value;

    public static StringCell getInstance(String value, Locale messageLocale)
    {
        return new StringCell(value, messageLocale);
    }

    protected StringCell(String value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.STRING;
    }

    @Override
    public String getString()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The text goes in unchanged; a null value prints as null.
        return super.toString(value);
    }
}
