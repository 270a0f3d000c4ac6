/*
 * Holds the fixed set of columns that LoadMandatoryColumnsSpecification accepts, and through it
 * PickNMixColumnSpecification too. So each of the three specifications loads these columns. The
 * static block fills the set once, at class initialization.
 */
package com.torvevia.multidimensional.data.xmla.response.discover.columns;

import static com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn.*;

import java.util.HashSet;
import java.util.Set;

/**
 * Set of mandatory columns supported by the XMLA discover API.
 */
public class MandatorySchemaRowsetColumns {

    /**
     * Equals the number of add calls below (7 + 32 + 4 + 5 + 1 = 49). It is used only as the
     * initial capacity, so it affects sizing, not contents.
     */
    public static final int MANDATORY_COLUMN_COUNT = 49;

    /**
     * The field must be declared before the block that fills it, because naming it earlier would
     * be an illegal forward reference.
     */
    public static final Set<SchemaRowsetColumn> MANDATORY_COLUMNS = new HashSet<SchemaRowsetColumn>(
            MANDATORY_COLUMN_COUNT);

    static {
        MANDATORY_COLUMNS.add(DataSourceName);
        MANDATORY_COLUMNS.add(DataSourceDescription);
        MANDATORY_COLUMNS.add(URL);
        MANDATORY_COLUMNS.add(DataSourceInfo);
        MANDATORY_COLUMNS.add(ProviderName);
        MANDATORY_COLUMNS.add(ProviderType);
        MANDATORY_COLUMNS.add(AuthenticationMode);

        // Some of these also carry a type in SchemaRowsetColumnTypes: DIMENSION_TYPE and STRUCTURE
        // are short, LEVEL_NUMBER, LEVEL_CARDINALITY and CHILDREN_CARDINALITY are long, and
        // MEMBER_TYPE, MEASURE_AGGREGATOR and DATA_TYPE are integer.
        MANDATORY_COLUMNS.add(CATALOG_NAME);
        MANDATORY_COLUMNS.add(CUBE_NAME);
        MANDATORY_COLUMNS.add(CUBE_CAPTION);
        MANDATORY_COLUMNS.add(DIMENSION_UNIQUE_NAME);
        MANDATORY_COLUMNS.add(DIMENSION_CAPTION);
        MANDATORY_COLUMNS.add(DIMENSION_NAME);
        MANDATORY_COLUMNS.add(DIMENSION_TYPE);
        MANDATORY_COLUMNS.add(DEFAULT_HIERARCHY);
        MANDATORY_COLUMNS.add(HIERARCHY_UNIQUE_NAME);
        MANDATORY_COLUMNS.add(HIERARCHY_CAPTION);
        MANDATORY_COLUMNS.add(HIERARCHY_NAME);
        MANDATORY_COLUMNS.add(DEFAULT_MEMBER);
        MANDATORY_COLUMNS.add(STRUCTURE);
        MANDATORY_COLUMNS.add(HIERARCHY_DISPLAY_FOLDER);
        MANDATORY_COLUMNS.add(LEVEL_UNIQUE_NAME);
        MANDATORY_COLUMNS.add(LEVEL_NAME);
        MANDATORY_COLUMNS.add(LEVEL_CAPTION);
        MANDATORY_COLUMNS.add(LEVEL_NUMBER);
        MANDATORY_COLUMNS.add(LEVEL_CARDINALITY);
        MANDATORY_COLUMNS.add(MEMBER_UNIQUE_NAME);
        MANDATORY_COLUMNS.add(MEMBER_CAPTION);
        MANDATORY_COLUMNS.add(MEMBER_NAME);
        MANDATORY_COLUMNS.add(CHILDREN_CARDINALITY);
        MANDATORY_COLUMNS.add(PARENT_UNIQUE_NAME);
        MANDATORY_COLUMNS.add(MEMBER_TYPE);
        MANDATORY_COLUMNS.add(MEASURE_NAME);
        MANDATORY_COLUMNS.add(MEASURE_UNIQUE_NAME);
        MANDATORY_COLUMNS.add(MEASURE_CAPTION);
        MANDATORY_COLUMNS.add(MEASURE_AGGREGATOR);
        MANDATORY_COLUMNS.add(DATA_TYPE);
        MANDATORY_COLUMNS.add(MEASUREGROUP_NAME);
        MANDATORY_COLUMNS.add(MEASURE_DISPLAY_FOLDER);

        // PROPERTY_TYPE and LANGUAGE are also in INTEGER_COLUMNS.
        MANDATORY_COLUMNS.add(PROPERTY_NAME);
        MANDATORY_COLUMNS.add(PROPERTY_TYPE);
        MANDATORY_COLUMNS.add(PROPERTY_CAPTION);
        MANDATORY_COLUMNS.add(LANGUAGE);

        MANDATORY_COLUMNS.add(SET_NAME);
        MANDATORY_COLUMNS.add(SET_CAPTION);
        MANDATORY_COLUMNS.add(SET_DISPLAY_FOLDER);
        MANDATORY_COLUMNS.add(EXPRESSION);
        MANDATORY_COLUMNS.add(DIMENSIONS);

        // A HashSet ignores a repeated add, so listing a column twice would leave the size below
        // MANDATORY_COLUMN_COUNT.
        MANDATORY_COLUMNS.add(DESCRIPTION);
    }
}
