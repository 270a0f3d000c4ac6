/*
 * Fixed defaults for query settings: chunk and member-set size limits, plus the off default for
 * excluding unpopulated view axes.
 */
package com.torvevia.multidimensional.data.core.query.properties;

public class QueryPropertyDefaultValues {

    public static final int QUERY_CHUNK_MAX_SIZE_DEFAULT = 12000;

    public static final int MEMBERSET_CHUNK_MAX_SIZE_DEFAULT = 5000;

    public static final boolean EXCLUDE_UNPOPULATED_VIEW_AXES_DEFAULT = false;

    public static final int MAXIMUM_MEMBERSET_QUERY_SIZE_DEFAULT = -1;

}
