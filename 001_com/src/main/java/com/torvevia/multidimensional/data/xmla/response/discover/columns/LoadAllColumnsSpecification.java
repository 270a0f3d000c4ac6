/*
 * Accepts every typed column, every untyped name and unidentified columns. The factory returns
 * this shared instance when LOAD_ALL_SCHEMA_ROWSET_COLUMNS is true, before it reads any other
 * column setting.
 */
package com.torvevia.multidimensional.data.xmla.response.discover.columns;

/**
 * Specification for loading all columns, encountered in an XMLA response.
 */
public class LoadAllColumnsSpecification implements LoadColumnsSpecification {

    public static LoadAllColumnsSpecification getInstance() {
        return Singleton.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is built
     * lazily and only once.
     */
    private static final class Singleton {
        private static final LoadAllColumnsSpecification instance = new LoadAllColumnsSpecification();
    }

    /**
     * The private constructor leaves getInstance as the only way to get an instance.
     */
    private LoadAllColumnsSpecification() {
    }

    @Override
    public boolean loadColumn(SchemaRowsetColumn column) {
        return true;
    }

    @Override
    public boolean loadUntypedColumn(String columnName) {
        return true;
    }

    @Override
    public boolean loadUnidentifiedColumns() {
        return true;
    }
}
