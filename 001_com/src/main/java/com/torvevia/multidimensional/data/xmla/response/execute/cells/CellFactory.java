/*
 * Turns the Cell elements of an XMLA CellData section into cell objects, in document order.
 * createCells walks the stream, sets a bit in the caller's BitSet for each ordinal that carries a
 * value, and passes each cell to createCell, which picks a handler from the shape of the cell's
 * first child. Ordinals absent from the stream stay clear in the bitmap, and the returned list
 * holds only the cells actually present.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers.CellHandler;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers.DataCellHandler;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers.ErrorCellHandler;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Translates the cell data of an xmla response into cells.
 *
 */
public class CellFactory
{
    private static final Logger logger = Logger.getLogger(CellFactory.class);

    public static CellFactory getInstance()
    {
        // The holder class is initialized by the JVM once, on the first call, so creation is lazy
        // and thread-safe without locking.
        return Singleton.instance;
    }

    private static final class Singleton
    {
        private static final CellFactory instance = new CellFactory();
    }

    private CellFactory()
    {
    }

    public List<Cell> createCells(DataAccessor dataStream, BitSet nullCellMap, int nCells, Locale messageLocale)
    {
        List<Cell> cells = new ArrayList<Cell>(nCells);

        long ordinal = 0;

        // go through the cells in order
        while (dataStream.moveToNextSequenceElement("CellData", "Cell"))
        {
            try
            {
                ordinal = Long.parseLong(dataStream.getAttributeValue("CellOrdinal"));

                // Mark the ordinal as a non-null valued cell.
                nullCellMap.set((int) ordinal);

                cells.add(createCell(dataStream, messageLocale));
            }
            // No cell ordinal, so assume sequential ordinals
            catch (NumberFormatException e)
            {
                logger.info(LogUtil.makeWarning("No cell ordinal found. Assuming sequential cell ordinals beginning at zero"));
                // With no parseable ordinal, the value left from the previous cell is used and
                // then incremented, so three cells without ordinals set bits 0, 1 and 2.
                nullCellMap.set((int) ordinal++);

                cells.add(createCell(dataStream, messageLocale));
            }
        }

        return cells;
    }

    private XmlaCell createCell(DataAccessor dataStream, Locale messageLocale)
    {
        String element = dataStream.moveToNextStartElement();

        String text = null;
        String cellDataType = null;
        // Only a Value child has its type attribute read; for any other child, cellDataType is
        // still null when the handler is called.
        if (element.equalsIgnoreCase("Value"))
        {
            cellDataType = dataStream.getAttributeValue("type", true);
        }

        CellHandler cellHandler = null;
        // A child that opens with another element goes to ErrorCellHandler with null text;
        // otherwise its text is read and the stream moved past its end tag before DataCellHandler
        // builds the cell.
        if (dataStream.nextEventIsStartElement())
        {
            cellHandler = ErrorCellHandler.getInstance();
        }
        else
        {
            text = dataStream.getCharacters();
            dataStream.moveToEndElement(element);
            cellHandler = DataCellHandler.getInstance();
        }

        return cellHandler.createCell(dataStream, element, text, cellDataType, messageLocale);
    }
}
