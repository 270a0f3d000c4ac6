package com.torvevia.multidimensional.data.result;

/**
 * Tabular rows, such as the drill-through rows of a cell.
 */
public interface Rowset {

    public void close();

    /**
     * The number of rows; getCursor starts before the first of them.
     */
    public int getCount();

    public RowCursor getCursor() throws DataAccessException;

    public RowsetMetadata getMetadata();
}
