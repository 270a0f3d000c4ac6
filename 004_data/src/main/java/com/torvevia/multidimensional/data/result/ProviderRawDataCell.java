package com.torvevia.multidimensional.data.result;

/**
 * A raw result cell as a driver reads it.
 */
public class ProviderRawDataCell implements IProviderRawDataCell {

    /**
     * All fields are final, so a cell never changes once the reader builds it.
     */
    private final int row;
    /**
     * column and ordinal are read only by toString.
     */
    private final int column;
    private final String value;
    private final int ordinal;
    private final String dataType;
    private final String columnName;

    /**
     * @param ordinal the position of the cell in the whole result, in reading order
     */
    public ProviderRawDataCell(int row, int column, String value, int ordinal, String dataType, String columnName) {
        this.row = row;
        this.column = column;
        this.value = value;
        this.ordinal = ordinal;
        this.dataType = dataType;
        this.columnName = columnName;
    }

    public int getRow() {
        return row;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getString() {
        return value;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * For row 2, column 0, ordinal 6, column Name and value x, this gives "[2,0] #6 Name = x"; a
     * null value prints as null.
     */
    public String toString() {
        return "[" + row + "," + column + "] #" + ordinal + " " + columnName + " = " + value;
    }
}
