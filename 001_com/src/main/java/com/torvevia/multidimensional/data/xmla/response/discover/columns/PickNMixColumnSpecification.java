package com.torvevia.multidimensional.data.xmla.response.discover.columns;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Specification for loading mandatory columns plus some optional columns (or no optional column at all).
 */
public class PickNMixColumnSpecification implements LoadColumnsSpecification {

    // the delimiter for the list of optional columns
    private static final String SEPARATOR = ":";

    // cache column specification for mandatory columns for fast access
    private static final LoadColumnsSpecification MANDATORY_COLUMN_SPEC = LoadMandatoryColumnsSpecification.getInstance();

    /**
     * Each call parses the list again and builds a new instance. Nothing is cached.
     */
    public static PickNMixColumnSpecification getInstance(String delimitedOptionalColumnNames,
                                                          boolean loadUnidentifiedColumns) {
        return new PickNMixColumnSpecification(delimitedOptionalColumnNames, loadUnidentifiedColumns);
    }

    // the optional columns to load
    private final List<SchemaRowsetColumn> columns;

    /**
     * This stays null until the first configured name that has no enum constant.
     */
    private List<String> untypedColumns;

    private final boolean loadUnidentifiedColumns;

    /**
     * Example: "MEASURE_GUID:Foo" puts MEASURE_GUID in columns and "Foo" in untypedColumns.
     */
    private PickNMixColumnSpecification(String delimitedOptionalColumnNames, boolean loadUnidentifiedColumns) {
        String[] columnNames = splitOptionalColumns(delimitedOptionalColumnNames);
        if (columnNames != null) {
            this.columns = new ArrayList<SchemaRowsetColumn>(columnNames.length);
            parseColumns(columnNames);
        } else {
            this.columns = null;
        }
        this.loadUnidentifiedColumns = loadUnidentifiedColumns;
    }

    /**
     * Returns:
     *      - null, if the delimiter string was null
     *      - a string array, if the delimited columns could be separated by the delimiter
     */
    private String[] splitOptionalColumns(String delimitedOptionalColumnNames) {
        if (delimitedOptionalColumnNames == null) {
            return null;
        }
        // String.split drops trailing empty strings, so "A:B:" gives [A, B]. An empty input gives
        // [""], and that empty name is stored as untyped.
        return delimitedOptionalColumnNames.split(SEPARATOR);
    }

    /**
     * Names are matched exactly to enum constant names, with case kept and no trimming. A name
     * with spaces, such as " LEVEL_GUID", becomes untyped.
     */
    private void parseColumns(String[] delimitedOptionalColumnNames) {
        for (int i = 0; i < delimitedOptionalColumnNames.length; i++) {
            try {
                // valueOf throws IllegalArgumentException for unknown names. Here that means the
                // name is an untyped column, not an error.
                columns.add(SchemaRowsetColumn.valueOf(delimitedOptionalColumnNames[i]));
            } catch (IllegalArgumentException e) {
                addUntypedColumn(delimitedOptionalColumnNames[i]);
            }
        }
    }

    private void addUntypedColumn(String columnName) {
        if (untypedColumns == null) {
            untypedColumns = new LinkedList<String>();
        }
        untypedColumns.add(columnName);
    }

    @Override
    public boolean loadColumn(SchemaRowsetColumn column) {
        // Mandatory columns are always loaded. The optional list only adds columns to them.
        boolean load = MANDATORY_COLUMN_SPEC.loadColumn(column);
        if (!load && columns != null) {
            load = columns.contains(column);
        }
        return load;
    }

    @Override
    public boolean loadUntypedColumn(String columnName) {
        // When the unidentified flag is set, every untyped name is accepted, whatever the
        // configured list holds.
        return loadUnidentifiedColumns || (untypedColumns != null && untypedColumns.contains(columnName));
    }

    @Override
    public boolean loadUnidentifiedColumns() {
        return loadUnidentifiedColumns;
    }
}
