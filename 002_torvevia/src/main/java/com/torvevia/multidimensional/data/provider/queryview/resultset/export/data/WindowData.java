package com.torvevia.multidimensional.data.provider.queryview.resultset.export.data;

import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * Access to a window's cached data.
 * <p>
 * This is an internal interface.
 * <p>
 */
public interface WindowData
{

    /**
     * Ordinal meaning depends on the implementation: query-level in PreSizedWindowData,
     * window-level in the others.
     */
    Cell getCell(int ordinal);

    /**
     * Convert (column,row) index coordinates  to cell ordinal 
     * and return the value given by the new ordinal.
     * 
     * @param iColInd
     * @param iRowInd
     */
    Cell getCell(int iColInd, int iRowInd);
    
    /**
     * Returns null or throws on a bad ordinal depending on the implementation.
     */
    Tuple getTuple(int axisOrdinal, int tupleOrdinal);
    
    int getTupleCount(int axisOrdinal);
    
    int getCellCount();
}
