package com.torvevia.multidimensional.data.xmla.response.discover.columns;

import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;

import java.util.Properties;

/**
 * Factory for creating LoadColumnsSpecification instances.
 */
public class LoadColumnsSpecificationFactory {

    /**
     * The load-all flag overrides the other two properties. Both boolean properties default to
     * false when absent.
     */
    public static LoadColumnsSpecification getSchemaRowsetColumnLoadingStrategy(Properties properties) {
        // "true" to load all columns
        boolean loadAllColumns =
                PropertyHelper.getBooleanPropertyValue(properties, "LOAD_ALL_SCHEMA_ROWSET_COLUMNS", false);
        if (loadAllColumns) {
            return LoadAllColumnsSpecification.getInstance();
        }

        // a ':'-delimited list of column names to load in addition to the mandatory columns
        String columnsToLoad = properties.getProperty("OPTIONAL_SCHEMA_ROWSET_COLUMNS");

        // "true" to load all columns that are not supported by the driver
        boolean loadUnidentifiedColumns = PropertyHelper.getBooleanPropertyValue(properties,
                "STORE_UNIDENTIFIED_SCHEMA_ROWSET_COLUMNS", false);

        // An empty OPTIONAL_SCHEMA_ROWSET_COLUMNS value is not null, so it still selects the mixed
        // specification.
        if (columnsToLoad == null && !loadUnidentifiedColumns) {
            // only load the mandatory columns
            return LoadMandatoryColumnsSpecification.getInstance();
        }

        // load the mandatory columns plus the configured ones
        return PickNMixColumnSpecification.getInstance(columnsToLoad, loadUnidentifiedColumns);
    }
}
