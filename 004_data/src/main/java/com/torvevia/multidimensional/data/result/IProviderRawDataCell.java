package com.torvevia.multidimensional.data.result;

/**
 * One cell of a raw (tabular) result, such as a drill-through row's column value.
 */
public interface IProviderRawDataCell {

    /**
     * The row of the cell, counted from 0.
     */
    public int getRow();

    /**
     * The column name as set through the result's columns.
     */
    public String getColumnName();

    /**
     * The cell's value as text.
     */
    public String getString();

    /**
     * The data type the server reported for the value (for example xsd:string), or null.
     */
    public String getDataType();
}
