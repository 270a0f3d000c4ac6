// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;

/** A fixed clipping rectangle. */
public class RsClippingWindow implements IRsClippingWindow {

    private final int startColumn;
    private final int columnCount;
    private final int startRow;
    private final int rowCount;

    public RsClippingWindow(int startColumn, int columnCount, int startRow, int rowCount) {
        this.startColumn = startColumn;
        this.columnCount = columnCount;
        this.startRow = startRow;
        this.rowCount = rowCount;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getRowCount() {
        return rowCount;
    }
}
