package com.torvevia.multidimensional.data.result;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * A raw (tabular) result, such as drill-through rows. The driver's reader puts cells into
 * the blocking queue as it reads the response; the consumer moves them into the raw cells
 * it has taken, until the fetch is complete and the queue is empty.
 */
public interface IProviderRawResultSet {

    /**
     * Cells read but not yet taken by the consumer.
     */
    public BlockingQueue<IProviderRawDataCell> getBlockingCells();

    /**
     * Cells the consumer has taken, in reading order.
     */
    public List<IProviderRawDataCell> getRawCells();

    /**
     * Appends cells taken from the queue to the raw cells.
     */
    public void addRawResultSet(List<IProviderRawDataCell> cells);

    /**
     * Sets the column names, in order, and each column's data type by name.
     */
    public void addColumnsWithDataType(List<String> columns, Map<String, String> columnDataTypes);

    /**
     * A consumer should test isFetchCompleted before it finds the queue empty; otherwise cells
     * queued after that check could be missed.
     */
    public List<String> getColumns();

    /**
     * Equals the size of getColumns().
     */
    public int getColumnSize();

    /**
     * The keys are the column names from getColumns().
     */
    public Map<String, String> getColumnDataTypes();

    /**
     * The highest row number read so far.
     */
    public int getMaxRowcount();

    /**
     * The reader sets this as rows arrive; getMaxRowcount returns the last value set.
     */
    public void setMaxRowcount(int maxRowcount);

    /**
     * Marks that the reader has read the whole response (true) or not.
     */
    public void setHaveFull(boolean haveFull);

    /**
     * True once the reader has read the whole response; cells may still wait in the queue.
     */
    public boolean isFetchCompleted();
}
