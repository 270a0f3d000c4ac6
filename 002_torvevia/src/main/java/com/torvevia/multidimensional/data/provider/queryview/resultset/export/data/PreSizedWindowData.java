/*
 * Caches a window of a dataset into fixed arrays sized up front from the dataset's axis lengths
 * and cell count. The factory checks that the cell count fits an int. The constructor then sizes
 * the per-axis tuple arrays and the cell array and walks the cursor once, deriving each step's
 * column and row from the step index. Readers pass ordinals counted over the whole query, and the
 * stored start offsets turn them into window positions: through OrdinalConverter for cells, and by
 * subtraction for tuples. Out-of-range positions raise IndexOutOfBoundsException.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export.data;

import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;
import com.sap.tracelog.DevTrace;

/**
 * This class will cache window data when it knows its size before hand.
 * <p>
 * This is an internal class.
 * <p>
 */
public class PreSizedWindowData implements WindowData
{
    /**
     * Factory method.
     * 
     * @param dataset
     *            the Dataset to be cached
     * @param viewAxisCount
     *            the number of view axes
     * @param hasCells
     *            IS there any data cells?
     * @param offsets
     *            the start ordinals of the window on each axis
     * @return an instance of the class
     * @throws QueryTooLargeException
     *             if the window is too large to be cached
     */
    static public final WindowData getInstance(Dataset dataset, int viewAxisCount, boolean hasCells, int[] offsets)
            throws QueryTooLargeException
    {
    	// Stays 0 when the window has no cells or the count cannot be read, which leaves the
    	// instance without a cell array.
    	long cellCount = 0;
        if (hasCells)
        {
            try
            {
                cellCount = dataset.getCellCount();
            }
            catch (DataAccessException e)
            {
                cellCount = 0;
            }

            // The check runs before the cast below, so the cell array length is never a truncated
            // value.
            if (cellCount > Integer.MAX_VALUE)
                throw new QueryTooLargeException(
                        new RuntimeException(
                                "The window definition contains too many cells. The maximum is " + Integer.MAX_VALUE +
                                " and the number in the window is " + cellCount));
        }
        return new PreSizedWindowData(dataset, viewAxisCount, (int)cellCount, offsets);
    }

    private PreSizedWindowData(Dataset dataset, int viewAxisCount, int cellCount, int[] windowStartOrdinals)
    {
        // The start ordinals are kept as the given array, one entry per axis, and are later
        // subtracted from query ordinals.
        offsets = windowStartOrdinals;
        axisLengths = new int[viewAxisCount];
        for (int i = 0; i < viewAxisCount; ++i)
        {
            try
            {
                // An axis whose length cannot be read counts as empty.
                axisLengths[i] = dataset.getAxisLength(i);
            }
            catch (DataAccessException e)
            {
                axisLengths[i] = 0;
            }
        }

        if (cellCount > 0)
            cells = new Cell[cellCount];
        else
            cells = null;

        tuples = new Tuple[viewAxisCount][];
        for (int i = 0; i < viewAxisCount; ++i)
        {
            try
            {
                // If reading the length fails here, this axis's tuple array stays null.
                tuples[i] = new Tuple[dataset.getAxisLength(i)];
            }
            catch (DataAccessException e)
            {
                DevTrace.Info(e, "PreSizedWindowData error when caching data");
            }
        }
        
        cacheData(dataset);
    }

    private void cacheData(Dataset dataset)
    {
        DatasetCursor cursor = null;
        try
        {
            cursor = dataset.getCursor();
        }
        catch (DataAccessException e)
        {
            DevTrace.Info(e, "PreSizedWindowData error when getting cursor");
        }

        // Axis 0 and axis 1 are both read, so at least two view axes are expected.
        final int numCols = tuples[0].length;
        final int numRows = tuples[1].length;
        int i = 0;
        try
        {
            while (cursor.next())
            {
                if (numCols > 0)
                {
                    // Example: with 4 columns, step 9 is column 9 % 4 = 1 of row 9 / 4 = 2.
                    final int colTupleOrdinal = i % numCols;
                    cacheTuple(0, colTupleOrdinal, cursor);
                }

                if (numRows > 0)
                {
                    // Without columns each step is its own row.
                    int rowTupleOrdinal = i;
                    if (numCols > 0)
                        rowTupleOrdinal = i / numCols;
                    cacheTuple(1, rowTupleOrdinal, cursor);
                }

                // Cells are stored at the step index, so the cell array follows cursor order.
                if (cells != null && cells.length > 0)
                    cacheCell(i, cursor);

                ++i;
            }
        }
        catch (DataAccessException e)
        {
            // A failure while iterating keeps the tuples and cells read so far.
            DevTrace.Info(e, "PreSizedWindowData error when iterating on cursor");
        }
    }

    private void cacheTuple(int axisOrdinal, int tupleOrdinal, DatasetCursor cursor)
    {
        // Only the first step reaching a tuple position stores it; later steps for the same column
        // or row leave it as is.
        if (tuples[axisOrdinal][tupleOrdinal] == null)
            tuples[axisOrdinal][tupleOrdinal] = cursor.getTuple(axisOrdinal);
    }

    private void cacheCell(int cellOrdinal, DatasetCursor cursor)
    {
        cells[cellOrdinal] = cursor.getCell();
    }

    public Cell getCell(int queryCellOrdinal)
    {
        // Without a cell array every lookup returns null before any range check.
        if (cells == null)
            return null;

        // The query ordinal is split into column and row by axis 0's length, shifted by the
        // offsets and recombined; e.g. column length 3 and offsets (0, 1) turn ordinal 7 into
        // position (1, 2), window position (1, 1) and window ordinal 4.
        int windowCellOrdinal = OrdinalConverter.getWindowCellIndex(queryCellOrdinal,
                axisLengths, offsets, getColumnAxisLength());

        if (windowCellOrdinal >= 0 && windowCellOrdinal < cells.length)
            return cells[windowCellOrdinal];
        else
            throw new IndexOutOfBoundsException("The cell ordinal " + windowCellOrdinal + " is invalid. Expected a value between 0 and "
                    + (cells.length - 1));
    }

    /**
     * Convert (column,row) index coordinates to cell ordinal and return the
     * value given by the new ordinal.
     * 
     * @param queryColIndex
     * @param queryRowIndex
     */
    public Cell getCell(int queryColIndex, int queryRowIndex)
    {
        // The indices are positions over the whole result, as the cursor counts them; getCell(int)
        // shifts them by the window start.
        int cellIndex = getColumnAxisLength() * queryRowIndex + queryColIndex;
        // Without columns each row holds one cell, so the row index is the ordinal.
        if (getColumnAxisLength() == 0)
            cellIndex = queryRowIndex;
        return getCell(cellIndex);
    }

    public Tuple getTuple(int axisOrdinal, int queryTupleOrdinal)
    {
        if (axisOrdinal >= 0 && axisOrdinal < tuples.length)
        {
            // Example: with offset 10 on this axis, query tuple 12 is window tuple 2.
            int windowTupleOrdinal = queryTupleOrdinal - offsets[axisOrdinal];
            if (windowTupleOrdinal >= 0 && windowTupleOrdinal < tuples[axisOrdinal].length)
                return tuples[axisOrdinal][windowTupleOrdinal];
            else
                throw new IndexOutOfBoundsException("The axis tuple ordinal [" + windowTupleOrdinal
                        + "] is invalid. Expected a value between 0 and " + (tuples[axisOrdinal].length - 1));
        }
        else
        {
            throw new IndexOutOfBoundsException("The axis ordinal [" + axisOrdinal
                    + "] is invalid. Expected a value between 0 and " + (tuples.length - 1));
        }
    }

    public int getTupleCount(int axisOrdinal)
    {
        // Returns the length the dataset reported for this axis; an axis outside the array throws
        // ArrayIndexOutOfBoundsException.
        return axisLengths[axisOrdinal];
    }

    private int getColumnAxisLength()
    {
        return axisLengths[0];
    }

    public int getCellCount()
    {
        return (cells == null) ? 0 : cells.length;
    }

    /**
     * Tuples indexed by axis, then by window ordinal; entries stay null until the cursor reaches
     * them.
     */
    private final Tuple[][] tuples;
    /**
     * Cells in window order, or null when the cell count was 0.
     */
    private final Cell[] cells;
    private final int[] axisLengths;
    /**
     * Window start ordinal per axis, as passed to the factory.
     */
    private final int[] offsets;
}
