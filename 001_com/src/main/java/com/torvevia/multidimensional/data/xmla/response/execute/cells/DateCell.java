/*
 * Cell holding a java.sql.Date that reports DATE; getDate is its only typed getter that does not
 * throw.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;

import java.sql.Date;
import java.util.Locale;

public class DateCell extends XmlaCell
{
    private final Date value;

    public static DateCell getInstance(Date value, Locale messageLocale)
    {
        return new DateCell(value, messageLocale);
    }

    private DateCell(Date value, Locale messageLocale)
    {
        super(messageLocale);
        this.value = value;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.DATE;
    }

    @Override
    public Date getDate()
    {
        return value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Date.toString gives the yyyy-mm-dd form as the middle part of the base format; value
        // must be non-null here, since toString is called on it.
        return super.toString(value.toString());
    }
}
