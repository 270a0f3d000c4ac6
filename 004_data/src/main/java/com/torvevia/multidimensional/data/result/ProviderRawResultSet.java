/*
 * A reader thread offers cells into an unbounded LinkedBlockingQueue while the consumer takes them
 * and appends them to a synchronized list. Column metadata, the highest row and the completed flag
 * pass between the threads through volatile fields. A true isFetchCompleted only means reading has
 * ended, so the consumer must keep draining the queue until it is empty before treating the result
 * as whole.
 */
package com.torvevia.multidimensional.data.result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A raw result filled by a driver's reader thread and read by the consumer's thread.
 */
public class ProviderRawResultSet implements IProviderRawResultSet {

    private final BlockingQueue<IProviderRawDataCell> blockingCells = new LinkedBlockingQueue<IProviderRawDataCell>();
    /**
     * Single calls such as addAll are atomic, but any code that iterates this list must
     * synchronize on it.
     */
    private final List<IProviderRawDataCell> rawCells = Collections.synchronizedList(new ArrayList<IProviderRawDataCell>());
    private volatile List<String> columns = Collections.emptyList();
    private volatile Map<String, String> columnDataTypes = Collections.emptyMap();
    private volatile int maxRowcount;
    private volatile boolean haveFull;

    public BlockingQueue<IProviderRawDataCell> getBlockingCells() {
        return blockingCells;
    }

    public List<IProviderRawDataCell> getRawCells() {
        return rawCells;
    }

    public void addRawResultSet(List<IProviderRawDataCell> cells) {
        rawCells.addAll(cells);
    }

    public void addColumnsWithDataType(List<String> columns, Map<String, String> columnDataTypes) {
        // Both are copied, and the types are written before the columns, so a thread that sees the
        // new columns also sees their types.
        this.columnDataTypes = new LinkedHashMap<String, String>(columnDataTypes);
        this.columns = new ArrayList<String>(columns);
    }

    public List<String> getColumns() {
        return columns;
    }

    public int getColumnSize() {
        return columns.size();
    }

    public Map<String, String> getColumnDataTypes() {
        return columnDataTypes;
    }

    public int getMaxRowcount() {
        return maxRowcount;
    }

    public void setMaxRowcount(int maxRowcount) {
        this.maxRowcount = maxRowcount;
    }

    public void setHaveFull(boolean haveFull) {
        this.haveFull = haveFull;
    }

    public boolean isFetchCompleted() {
        return haveFull;
    }
}
