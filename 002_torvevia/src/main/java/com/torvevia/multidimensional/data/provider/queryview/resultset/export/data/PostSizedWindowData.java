/*
 * Caches the tuples and cells of a dataset by walking its cursor once, for windows whose sizes are
 * not known ahead. At each step the constructor passes the axis 0 tuple to the column list and the
 * axis 1 tuple to the row list, and each list rebuilds its distinct tuples from the repeats it
 * sees. When hasCells is set it also appends each non-null cell. Cells are then found by ordinal,
 * or by (column, row) turned into column count * row + column. That layout relies on the cursor
 * visiting all columns of one row before moving to the next row.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export.data;

import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;
import com.sap.tracelog.DevTrace;

import java.util.LinkedList;
import java.util.List;

/**
 * This class will cache window data without knowing its size before hand.
 * <p>
 * This is an internal class.
 * <p>
 */
public class PostSizedWindowData implements WindowData
{
    /**
     * Factory method
     * @param dataset
     * @param viewAxisCount the number of view axes
     * @param hasCells IS there any data cells?
     * @return
     */
    static public PostSizedWindowData getInstance(Dataset dataset, int viewAxisCount, boolean hasCells)
    {
        return new PostSizedWindowData(dataset, viewAxisCount, hasCells);
    }

    
    private PostSizedWindowData(Dataset dataset, int viewAxisCount, boolean hasCells)
    {
        // A data access failure stops caching; whatever was gathered up to then stays as the
        // cached data, and the error is only traced.
        try
        {
            DatasetCursor cursor = dataset.getCursor();
            while (cursor.next())
            {
                
                cacheColumnTuple(cursor.getTuple(0));
                cacheRowTuple(cursor.getTuple(1));
                
                if (hasCells)
                    cacheCell(cursor.getCell());
            }
        }
        catch (DataAccessException e)
        {
            DevTrace.Info(e, "PostSizedWindowData error when caching data");
        }
    }

    /**
     * Ordinals count cells in the order the cursor returned them.
     */
    public Cell getCell(int ordinal)
    {
        return cells.get(ordinal);
    }

    /**
     * Convert (column,row) index coordinates  to cell ordinal 
     * and return the value given by the new ordinal.
     * 
     * @param iColInd
     * @param iRowInd
     */
    public Cell getCell(int iColInd, int iRowInd)
    {
        // Example: with 3 cached columns, column 1 of row 2 is ordinal 3 * 2 + 1 = 7; with no
        // columns the row index is the ordinal.
        int nOrd = 0;
        if (getColumnCount() == 0)
            nOrd = iRowInd;
        else
            nOrd = getColumnCount() * iRowInd + iColInd;
        return getCell(nOrd);
    }
    
    public Tuple getTuple(int axisOrdinal, int ordinal)
    {
        Tuple tuple = null;
        
        List< Tuple > axisTuples = getAxisTuples(axisOrdinal);
        // An axis other than 0 or 1, or an ordinal past the cached tuples, yields null rather than
        // an exception.
        if (axisTuples != null && axisTuples.size() > ordinal)
        {
            tuple = axisTuples.get(ordinal);
        }
        return tuple;
    }
    
    public int getTupleCount(int axisOrdinal)
    {
        int count = 0;
        List< Tuple > axisTuples = getAxisTuples(axisOrdinal);
        if (axisTuples != null)
            count = axisTuples.size();
    
        return count;
    }
    
    private int getColumnCount()
    {
        if (columns == null)
            return 0;
        return columns.size();
    }
    
    /**
     * Axis 0 holds columns and axis 1 holds rows; each list stays null until a non-null tuple
     * arrives, so callers check for null.
     */
    private List< Tuple > getAxisTuples(int axisOrdinal)
    {
        if (axisOrdinal == 0)
            return columns;
        else if (axisOrdinal == 1)
            return rows;
        else
            return null;
    }
    
    private void cacheColumnTuple(Tuple tuple)
    {
        if (tuple == null)
            return;
    
        if (columns == null)
            columns = new LinkedList< Tuple >();
        
        // Column tuples repeat once the first row is complete; stop collecting then
        if (!finishedColumns && !columns.contains(tuple))
        {
            columns.add(tuple);
        }
        else
        {
            // Once set, the flag stays true, so every tuple arriving after the first repeat is
            // ignored; contains compares by equals and scans the whole list.
            finishedColumns = true;
        }
    }
            
    private void cacheRowTuple(Tuple tuple)
    {
        if (tuple == null)
            return;
             
        if (rows == null)
            rows = new LinkedList< Tuple >();

        // Only a tuple equal to the last one is skipped, because a row tuple repeats on
        // consecutive steps while its columns are visited; for example A, A, A, B, B, B caches [A,
        // B].
        if (rows.size() > 0 && rows.get(rows.size() - 1).equals(tuple))
            return;
        
        rows.add(tuple);
    }
    
    private void cacheCell(Cell cell)
    {
        if (cell == null)
            return;
        if (cells == null)
            cells = new LinkedList< Cell >();

        cells.add(cell);
    }
            
    public int getCellCount()
    {
        if (cells == null)
            return 0;
        return cells.size();
    }

    /**
     * Distinct column tuples in first-seen order; null until one is cached.
     */
    private  List< Tuple > columns;
    private List< Tuple > rows;
    /**
     * Cells in cursor order; null when hasCells was false or no cell arrived.
     */
    private List< Cell > cells;

    /**
     * Set at the first repeated column tuple, which marks the end of the first row.
     */
    private boolean finishedColumns = false;
}
