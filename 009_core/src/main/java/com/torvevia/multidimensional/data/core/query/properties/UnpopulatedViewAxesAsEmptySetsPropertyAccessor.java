/*
 * Reads the EXCLUDE_UNPOPULATED_VIEW_AXES flag from a Properties object and falls back to false
 * from QueryPropertyDefaultValues when the flag is absent or the properties are null.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import java.util.Properties;

public class UnpopulatedViewAxesAsEmptySetsPropertyAccessor {

    /**
     * Holds the caller's object itself, so read sees any later changes to it.
     */
    private final Properties properties;

    private UnpopulatedViewAxesAsEmptySetsPropertyAccessor(Properties properties) {
        this.properties = properties;
    }

    public static UnpopulatedViewAxesAsEmptySetsPropertyAccessor getInstance(Properties properties) {
        return new UnpopulatedViewAxesAsEmptySetsPropertyAccessor(properties);
    }

    public boolean read() {
        return PropertyHelper.getBooleanPropertyValue(properties, "EXCLUDE_UNPOPULATED_VIEW_AXES", QueryPropertyDefaultValues.EXCLUDE_UNPOPULATED_VIEW_AXES_DEFAULT);
    }
}
