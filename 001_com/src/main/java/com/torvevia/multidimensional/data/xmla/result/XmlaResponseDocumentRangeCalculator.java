package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisData;

/**
 * This class is responsible for range calculations for the response document
 * of generic XMLA server.
 * 
 */
public class XmlaResponseDocumentRangeCalculator implements DatasetRangeCalculator
{
    private final int[] axisLengths;
    private final static XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * Axis lengths are read once here, so later changes to the document are not seen by this
     * calculator.
     */
    private XmlaResponseDocumentRangeCalculator(ExecuteDocument document)
    {
        int numAxes = document.getAxisCount();
        axisLengths = new int[numAxes];

        for (int i = 0; i < numAxes; i++)
        {
            AxisData axisData = document.getAxisData(i);
            axisLengths[i] = axisData.getTupleCount();
        }
    }

    /**
     * Factory method to retrieve a new instance of this class.
     * 
     * @param document
     *        {@link ExecuteDocument} that contains the result set data.
     * @return {@link XmlaResponseDocumentRangeCalculator}
     */
    public static XmlaResponseDocumentRangeCalculator getInstance(ExecuteDocument document)
    {
        return new XmlaResponseDocumentRangeCalculator(document);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getViewAxisCount()
    {
        // The last axis is not counted as a view axis; with three axes this returns 2, and with no
        // axes it returns -1.
        return axisLengths.length - 1;
    }

    /**
     * Returns the number of tuples on the given axis.
     * 
     * @param axisOrdinal
     *        zero-based ordinal of the axis
     * @return int representing the tuple count of the axis
     * @throws IndexOutOfBoundsException
     *         if the ordinal is outside the known axes
     */
    public int getAxisLength(int axisOrdinal)
    {
        // Valid ordinals run from zero to one less than the number of axes read from the document.
        if (axisOrdinal >= 0 && axisOrdinal < axisLengths.length)
        {
            return axisLengths[axisOrdinal];
        } else
        {
            throw new IndexOutOfBoundsException(
                    messages.getStringWithErrorCode("XmlaResponseDocumentRangeCalculator.axisOrdianlOutOfRange.error"));
        }
    }
}
