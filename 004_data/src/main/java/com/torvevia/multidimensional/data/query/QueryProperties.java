/*
 * Holds the string keys of query properties as constants whose values equal their own names, and
 * hands out names through getPropertyNames.
 */
package com.torvevia.multidimensional.data.query;

/**
 * Names of the query properties
 */
public class QueryProperties {
    public static final String 
            QUERY_CHUNKING_ENABLED = "QUERY_CHUNKING_ENABLED";
    public static final String 
            MAXIMUM_MEMBERSET_QUERY_SIZE = "MAXIMUM_MEMBERSET_QUERY_SIZE";
    public static final String 
            EXCLUDE_UNPOPULATED_VIEW_AXES = "EXCLUDE_UNPOPULATED_VIEW_AXES";
    public static final String 
            QUERY_CHUNK_MAX_SIZE = "QUERY_CHUNK_MAX_SIZE";
    public static final String 
            MEMBERSET_CHUNK_MAX_SIZE = "MEMBERSET_CHUNK_MAX_SIZE";
    public static final String 
            DATALESS_QUERY = "DATALESS_QUERY";
    public static final String 
            NON_VISUAL_TOTALS = "NON_VISUAL_TOTALS";

    /**
     * Builds a new array on every call, so a caller that edits the result changes no other
     * caller's copy; it holds six names in a fixed order.
     */
    public static String [] getPropertyNames() {
        String [] props = {
            QUERY_CHUNKING_ENABLED,
            MAXIMUM_MEMBERSET_QUERY_SIZE,
            QUERY_CHUNK_MAX_SIZE,
            MEMBERSET_CHUNK_MAX_SIZE,
            DATALESS_QUERY,
            NON_VISUAL_TOTALS };
        return props;
    }
}
