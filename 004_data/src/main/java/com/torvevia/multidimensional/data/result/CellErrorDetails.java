package com.torvevia.multidimensional.data.result;

/**
 * The error a server reported for a cell whose status is ERROR.
 */
public interface CellErrorDetails {

    /**
     * These values are the ones the server gave for that cell.
     */
    public long getCode();

    public String getDescription();

    public String getSource();

    public String getHelpFile();
}
