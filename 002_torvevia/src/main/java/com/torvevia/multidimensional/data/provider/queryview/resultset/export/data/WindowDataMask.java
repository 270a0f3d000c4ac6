package com.torvevia.multidimensional.data.provider.queryview.resultset.export.data;

import com.torvevia.multidimensional.data.provider.queryview.resultset.export.WindowDefinition;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * Apply a window mask on data cached for a window.
 * <p>
 * A mask is an additional window we apply on data cached for a window.
 * This class essentially handles offset calculation to convert ordinal of the 
 * mask window into ordinal in the cached window.
 * <p>
 * This is an internal class.
 * <p>
 */
public class WindowDataMask implements WindowData
{
    public static WindowDataMask getInstance(WindowData cache, WindowDefinition cacheWindow, WindowDefinition maskWindow)
    {
        return new WindowDataMask(cache, cacheWindow, maskWindow);
    }
    
    private WindowDataMask(WindowData cache, WindowDefinition cacheWindow, WindowDefinition maskWindow)
    {
        this.cache = cache;
        this.cacheWindow = cacheWindow;
        this.maskWindow = maskWindow;
        // One offset per axis of the mask, so cacheWindow must have at least as many start
        // ordinals.
        this.offsets = new int [maskWindow.getStartOrdinals().length];
        for (int axisOrdinal = 0; axisOrdinal < offsets.length; axisOrdinal++)
        {
            offsets[axisOrdinal] = calculateOffset(axisOrdinal);
        }
    }

    public Cell getCell(int ordinal)
    {
        // Cells are laid out row by row using the mask's column count; a mask without columns
        // holds its cells as a single column.
        int numColumns = getTupleCount(0);
        if (numColumns == 0)
            numColumns = 1;
        int rowIndex = ordinal / numColumns;
        int columnIndex = ordinal % numColumns;
        return getCell(columnIndex, rowIndex);
    }

    /**
     * Convert (column,row) index coordinates to cell ordinal and return the
     * value given by the new ordinal.
     * 
     * @param colIndex
     * @param rowIndex
     */
    public Cell getCell(int colIndex, int rowIndex)
    {
        // Mask coordinates become cache coordinates by adding the mask start minus the cache
        // start: a mask at column 10 over a cache at column 8 reads cache column colIndex + 2.
        return cache.getCell(colIndex + offsets[0], rowIndex + offsets[1]);
    }

    public Tuple getTuple(int axisOrdinal, int tupleOrdinal)
    {
        return cache.getTuple(axisOrdinal, tupleOrdinal + offsets[axisOrdinal]);
    }

    public int getTupleCount(int axisOrdinal)
    {
        // Counts come from the mask definition, not the cache, so they can exceed what is actually
        // cached.
        return maskWindow.getTupleCount(axisOrdinal);
    }
    
    public int getCellCount()
    {
        return maskWindow.getCellCount();
    }

    private int calculateOffset(int axisOrdinal)
    {
        // Negative when the mask starts before the cached window; lookups then fall outside the
        // cache.
        return maskWindow.getStartOrdinals()[axisOrdinal] - cacheWindow.getStartOrdinals()[axisOrdinal];
    }

    private final WindowData cache;
    private final WindowDefinition cacheWindow;
    private final WindowDefinition maskWindow;
    private final int[] offsets;
}
