package com.torvevia.multidimensional.data.xmla.response.discover.columns;

/**
 * Specification for which columns to load.
 */
public interface LoadColumnsSpecification {

    /**
     * Returns: true, if the column needs to be loaded, false otherwise.
     */
    boolean loadColumn(SchemaRowsetColumn column);

    /**
     * Decides whether a column name that has no SchemaRowsetColumn constant is loaded.
     */
    boolean loadUntypedColumn(String columnName);

    /**
     * True means that every column without a SchemaRowsetColumn constant is kept.
     */
    boolean loadUnidentifiedColumns();

}
