/*
 * Cell for an ordinal the server reported as an error: it returns status ERROR, type ERROR and the
 * details it was built with, while every typed getter inherited from XmlaCell throws. It has no
 * toString override of its own, so it prints as Object does.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.result.CellErrorDetails;
import com.torvevia.multidimensional.data.result.CellStatus;

import java.util.Locale;

public class ErrorCell extends XmlaCell
{
    private final CellErrorDetails details;

    public static ErrorCell getInstance(CellErrorDetails details, Locale messageLocale)
    {
        return new ErrorCell(details, messageLocale);
    }

    private ErrorCell(CellErrorDetails details, Locale messageLocale)
    {
        super(messageLocale);
        this.details = details;
    }

    @Override
    public DataType getDataType()
    {
        return DataType.ERROR;
    }

    @Override
    public CellStatus getStatus()
    {
        return CellStatus.ERROR;
    }

    @Override
    public CellErrorDetails getErrorDetails()
    {
        return details;
    }
}
