/*
 * Accepts only columns in MandatorySchemaRowsetColumns.MANDATORY_COLUMNS and rejects every untyped
 * or unidentified column. The factory returns it when no optional list is set and unidentified
 * columns are off. PickNMixColumnSpecification asks it first, before checking its own optional
 * list.
 */
package com.torvevia.multidimensional.data.xmla.response.discover.columns;

/**
 * Specification for loading mandatory columns.
 */
public class LoadMandatoryColumnsSpecification implements LoadColumnsSpecification {

    public static LoadMandatoryColumnsSpecification getInstance() {
        return Singleton.instance;
    }

    /**
     * Lazy holder: the shared instance is created on the first getInstance call.
     */
    private static final class Singleton {
        private static final LoadMandatoryColumnsSpecification instance = new LoadMandatoryColumnsSpecification();
    }

    private LoadMandatoryColumnsSpecification() {
    }

    @Override
    public boolean loadColumn(SchemaRowsetColumn column) {
        // A column outside the set, such as LEVEL_TYPE, gives false here.
        return MandatorySchemaRowsetColumns.MANDATORY_COLUMNS.contains(column);
    }

    @Override
    public boolean loadUntypedColumn(String columnName) {
        return false;
    }

    @Override
    public boolean loadUnidentifiedColumns() {
        return false;
    }

}
