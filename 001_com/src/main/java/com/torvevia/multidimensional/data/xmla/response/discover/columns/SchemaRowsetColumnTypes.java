/*
 * Groups schema rowset columns into four public sets labeled by value type: integer, boolean, long
 * and short. Each set is a HashSet whose capacity argument equals its entry count. Each is filled
 * by the static block that follows its declaration, so all four are complete once the class is
 * initialized. The four sets share no column, so a membership test finds at most one type, and a
 * column in none of them gets no type from this class. Several mandatory columns appear here too,
 * such as DATA_TYPE as integer and STRUCTURE as short.
 */
package com.torvevia.multidimensional.data.xmla.response.discover.columns;

import java.util.HashSet;
import java.util.Set;

/**
 * This class contains a list of return type of the columns of all the schema rowsets implemented by the XMLA driver
 */
public class SchemaRowsetColumnTypes {

    /**
     * contains columns return type corresponding to Integer
     */
    public static final Set<SchemaRowsetColumn> INTEGER_COLUMNS = new HashSet<SchemaRowsetColumn>(18);

    static {
        // 18 entries in runs of 13 and 5, matching the capacity given above.
        INTEGER_COLUMNS.add(SchemaRowsetColumn.DIMENSION_UNIQUE_SETTINGS);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.HIERARCHY_UNIQUE_SETTINGS);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.LEVEL_TYPE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.CUSTOM_ROLLUP_SETTINGS);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.LEVEL_UNIQUE_SETTINGS);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.LEVEL_DBTYPE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.MEASURE_AGGREGATOR);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.DATA_TYPE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.NUMERIC_PRECISION);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.NUMERIC_SCALE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.MEMBER_TYPE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.SCOPE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.PROPERTY_TYPE);

        INTEGER_COLUMNS.add(SchemaRowsetColumn.CHARACTER_MAXIMUM_LENGTH);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.CHARACTER_OCTET_LENGTH);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.PROPERTY_CONTENT_TYPE);
        // LANGUAGE is typed as integer here and is also in the mandatory set.
        INTEGER_COLUMNS.add(SchemaRowsetColumn.LANGUAGE);
        INTEGER_COLUMNS.add(SchemaRowsetColumn.PROPERTY_ORIGIN);
    }

    /**
     * contains columns return type corresponding to Boolean
     */
    public static final Set<SchemaRowsetColumn> BOOLEAN_COLUMNS = new HashSet<SchemaRowsetColumn>(15);

    static {
        // 15 entries (13 + 2), matching the declared capacity.
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_DRILLTHROUGH_ENABLED);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_LINKABLE);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_WRITE_ENABLED);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_SQL_ENABLED);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_VIRTUAL);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_READWRITE);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.DIMENSION_IS_VISIBLE);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.DIMENSION_IS_SHARED);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.LEVEL_IS_VISIBLE);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.DIMENSION_IS_FACT_DIMENSION);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.MEASURE_IS_VISIBLE);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_PLACEHOLDERMEMBER);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.IS_DATAMEMBER);

        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.PROPERTY_IS_VISIBLE);
        BOOLEAN_COLUMNS.add(SchemaRowsetColumn.HIERARCHY_IS_VISIBLE);
    }

    /**
     * contains columns return type corresponding to Long
     */
    public static final Set<SchemaRowsetColumn> LONG_COLUMNS = new HashSet<SchemaRowsetColumn>(9);

    static {
        // 9 entries. LEVEL_CARDINALITY is long while LEVEL_KEY_CARDINALITY is short, so look up
        // each column instead of inferring its type from a similar name.
        LONG_COLUMNS.add(SchemaRowsetColumn.DIMENSION_ORDINAL);
        LONG_COLUMNS.add(SchemaRowsetColumn.HIERARCHY_CARDINALITY);
        LONG_COLUMNS.add(SchemaRowsetColumn.HIERARCHY_ORDINAL);
        LONG_COLUMNS.add(SchemaRowsetColumn.LEVEL_NUMBER);
        LONG_COLUMNS.add(SchemaRowsetColumn.LEVEL_CARDINALITY);
        LONG_COLUMNS.add(SchemaRowsetColumn.MEMBER_ORDINAL);
        LONG_COLUMNS.add(SchemaRowsetColumn.CHILDREN_CARDINALITY);
        LONG_COLUMNS.add(SchemaRowsetColumn.PARENT_LEVEL);
        LONG_COLUMNS.add(SchemaRowsetColumn.PARENT_COUNT);
    }

    /**
     * contains columns return type corresponding to Short
     */
    public static final Set<SchemaRowsetColumn> SHORT_COLUMNS = new HashSet<SchemaRowsetColumn>(8);

    static {
        // 8 entries, matching the declared capacity. The declaration must stay above this block,
        // because a forward reference to the field would not compile.
        SHORT_COLUMNS.add(SchemaRowsetColumn.CUBE_SOURCE);
        SHORT_COLUMNS.add(SchemaRowsetColumn.DIMENSION_TYPE);
        SHORT_COLUMNS.add(SchemaRowsetColumn.STRUCTURE);
        SHORT_COLUMNS.add(SchemaRowsetColumn.HIERARCHY_ORIGIN);
        SHORT_COLUMNS.add(SchemaRowsetColumn.INSTANCE_SELECTION);
        SHORT_COLUMNS.add(SchemaRowsetColumn.GROUPING_BEHAVIOR);
        SHORT_COLUMNS.add(SchemaRowsetColumn.LEVEL_KEY_CARDINALITY);
        SHORT_COLUMNS.add(SchemaRowsetColumn.LEVEL_ORIGIN);
    }
}
