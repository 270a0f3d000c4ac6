/*
 * Describes a rectangular cell range by row and column start and end indices, with -1 marking an
 * unset bound.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query;

/**
 * All the query subset descriptor information is kept in this object
 */
public class QuerySubsetDescriptorSnapshot {

    /**
     * All four start at -1, so a new descriptor reports isEmpty until every bound is zero or more.
     */
    private int rowStartIndex = -1;
    private int rowEndIndex = -1;
    private int columnStartIndex = -1;
    private int columnEndIndex = -1;

    private QuerySubsetDescriptorSnapshot() {

    }

    public static QuerySubsetDescriptorSnapshot getInstance() {

        return new QuerySubsetDescriptorSnapshot();

    }


    /**
     * True if any one index is negative. After setCoords(0, 0, 3, 5) it is false, but setting only
     * rowStartIndex to 2 leaves the others at -1, so it stays true. Start and end are never
     * compared, so an end below its start still counts as not empty.
     */
    public boolean isEmpty() {

        return (rowStartIndex < 0 || rowEndIndex < 0 || columnStartIndex < 0 || columnEndIndex < 0);

    }

    /**
     * Arguments come column first: left and right set the column bounds, top and bottom the row
     * bounds.
     */
    public void setCoords(int leftColumn, int topRow, int rightColumn, int bottomRow) {

        this.columnStartIndex = leftColumn;
        this.rowStartIndex = topRow;
        this.columnEndIndex = rightColumn;
        this.rowEndIndex = bottomRow;

    }

    public void setRowStartIndex(int rowStartIndex) {

        this.rowStartIndex = rowStartIndex;

    }

    public int getRowStartIndex() {

        return rowStartIndex;

    }

    public void setRowEndIndex(int rowEndIndex) {

        this.rowEndIndex = rowEndIndex;

    }

    public int getRowEndIndex() {

        return rowEndIndex;

    }

    public void setColumnStartIndex(int columnStartIndex) {

        this.columnStartIndex = columnStartIndex;

    }

    public int getColumnStartIndex() {

        return columnStartIndex;

    }

    public void setColumnEndIndex(int columnEndIndex) {

        this.columnEndIndex = columnEndIndex;

    }

    public int getColumnEndIndex() {

        return columnEndIndex;

    }

}
