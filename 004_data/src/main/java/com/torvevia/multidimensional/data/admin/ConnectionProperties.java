package com.torvevia.multidimensional.data.admin;

/**
 * The ConnectionProperties class provides a set of constants used as keys to set the connection properties.
 */
public class ConnectionProperties {

  /**
   * Get name of all known properties.
   *
   * @return an array of known property names.
   */
  public static String[] getPropertyNames() {

    // This list does not contain every constant in this class. OPTIONAL_SCHEMA_ROWSET_COLUMNS,
    // AGGRESSIVE_METADATA_LOADING, APPLICATION_NAME, CALC_IN_SUBQUERIES and MISSING_MEMBER_MODE
    // are left out, so a new key must be added here to be reported. The key
    // STORE_ALL_SCHEMA_ROWSET_COLUMNS has the value "LOAD_ALL_SCHEMA_ROWSET_COLUMNS", so the names
    // returned are the string values, not the field names.
    String[] propertiesNames = { MIN_THREADPOOL_SIZE, MAX_THREADPOOL_SIZE, THREAD_KEEP_ALIVE, HTTP_COMPRESSION,
        STORE_ALL_SCHEMA_ROWSET_COLUMNS, STORE_UNIDENTIFIED_SCHEMA_ROWSET_COLUMNS, QUERY_CACHE_TTL,
        QUERY_CACHE_LIFESPAN, QUERY_CACHE_MAX_QUERY_SIZE, MEMBER_CACHE_SIZE, ENABLE_LEAF_MEMBERS_HIDING,
        NON_VISUAL_TOTALS, DRILL_THROUGH_SHORT_COLUMN_NAME };

    // A new array is built on every call, so changing the returned array does not affect later
    // calls.
    return propertiesNames;
  }

  /**
   * Property defining the minimum thread pool size.
   */
  public static final String MIN_THREADPOOL_SIZE = "MIN_THREADPOOL_SIZE";

  /**
   * Property defining the maximum thread pool size.
   */
  public static final String MAX_THREADPOOL_SIZE = "MAX_THREADPOOL_SIZE";

  /**
   * Property defining how long threads are kept alive.
   */
  public static final String THREAD_KEEP_ALIVE = "THREAD_KEEP_ALIVE";

  /**
   * Property defining the HTTP compression.
   */
  public static final String HTTP_COMPRESSION = "HTTP_COMPRESSION";

  /**
   * Property defining whether optional schema rowset columns are loaded.
   *
   * @see #STORE_ALL_SCHEMA_ROWSET_COLUMNS
   */
  public static final String OPTIONAL_SCHEMA_ROWSET_COLUMNS = "OPTIONAL_SCHEMA_ROWSET_COLUMNS";

  /**
   * Property defining whether or not to store in memory all columns read for all schema rowsets.
   *
   * @see #STORE_UNIDENTIFIED_SCHEMA_ROWSET_COLUMNS
   */
  public static final String STORE_ALL_SCHEMA_ROWSET_COLUMNS = "LOAD_ALL_SCHEMA_ROWSET_COLUMNS";

  /**
   * Property defining whether or not to store in memory schema rowset columns that are not identified.
   *
   * @see #STORE_ALL_SCHEMA_ROWSET_COLUMNS
   */
  public static final String STORE_UNIDENTIFIED_SCHEMA_ROWSET_COLUMNS = "STORE_UNIDENTIFIED_SCHEMA_ROWSET_COLUMNS";

  /**
   * Property defining the <i>time-to-live</i> of the query cache.
   *
   * @see #QUERY_CACHE_LIFESPAN
   */
  public static final String QUERY_CACHE_TTL = "QUERY_CACHE_TTL";

  /**
   * Property defining the query cache lifespan.
   *
   * @see #QUERY_CACHE_TTL
   */
  public static final String QUERY_CACHE_LIFESPAN = "QUERY_CACHE_LIFESPAN";

  /**
   * Property defining the maximum size of query results to store in the cache.
   *
   * @see #QUERY_CACHE_TTL
   * @see #QUERY_CACHE_LIFESPAN
   */
  public static final String QUERY_CACHE_MAX_QUERY_SIZE = "QUERY_CACHE_MAX_QUERY_SIZE";

  /**
   * Property defining the size of the member cache.
   */
  public static final String MEMBER_CACHE_SIZE = "MEMBER_CACHE_SIZE";

  /**
   * Property defining whether leaf members hiding is enabled.
   */
  public static final String ENABLE_LEAF_MEMBERS_HIDING = "ENABLE_LEAF_MEMBERS_HIDING";

  /**
   * Property enabling non visual totals.
   */
  public static final String NON_VISUAL_TOTALS = "NON_VISUAL_TOTALS";

  /**
   * Property defining the use of short generated column names in drill-through requests.
   */
  public static final String DRILL_THROUGH_SHORT_COLUMN_NAME = "DRILL_THROUGH_SHORT_COLUMN_NAME";

  /**
   * Property defining whether metadata is loaded aggressively.
   */
  public static final String AGGRESSIVE_METADATA_LOADING = "AGGRESSIVE_METADATA_LOADING";

  /**
   * Property defining the application name.
   */
  public static final String APPLICATION_NAME = "APPLICATION_NAME";

  /**
   * Property defining whether or not calculations are used in subqueries.
   */
  public static final String CALC_IN_SUBQUERIES = "CALC_IN_SUBQUERIES";

  /**
   * Property used to set the behavior of missing members.
   */
  public static final String MISSING_MEMBER_MODE = "MISSING_MEMBER_MODE";

}
