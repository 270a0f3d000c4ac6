package com.torvevia.multidimensional.data.core.admin;

/**
 *  File to hold all of the default values of the Connection Properties
 */
public class ConnectionPropertyDefaultValues {
	/**
	 * The default minimum number of threads for a Thread Pool.
	 */
	public static final int 		MIN_THREADPOOL_SIZE_DEFAULT							= 2;
	
	/**
	 * The default maximum number of threads for a Thread Pool.
	 */
	public static final int 		MAX_THREADPOOL_SIZE_DEFAULT							= 5;
	
	/**
	 * The default time, in milliseconds, that an idle thread can be kept alive in the 
	 * thread pool.
	 */
	public static final int			THREAD_KEEP_ALIVE_DEFAULT							= 5000;
	
	/**
	 * Default for the "aggressive" loading of Dimension Metadata.
	 */
	public static final boolean		AGRESSIVE_METADATA_LOADING_DEFAULT					= false;
	
	/**
	 * Default for storing schema rowset columns that are not explicitly recognised.
	 */
	public static final boolean		STORE_UNIDENTIFIED_SCHEMA_ROWSET_COLUMNS_DEFAULT	= false;
	
	/**
	 * Default for keeping all schema rowset columns.
	 */
	public static final boolean		STORE_ALL_SCHEMA_ROWSET_COLUMNS_DEFAULT				= false;	
	
	/**
	 * Default TimeToLive value for the Query Cache.
	 */
	public static final short		QUERY_CACHE_TTL_DEFAULT								= 12;
	
	/**
	 * Default LifeSpan value for the Query Cache.
	 */
	public static final int			QUERY_CACHE_LIFESPAN_DEFAULT						= 10000;
	
	/**
	 * Default maximum size for a Query Cache object.
	 */
	public static final int			QUERY_CACHE_MAX_QUERY_SIZE_DEFAULT					= 1000;
	
	/**
	 * Default maximum size for all of the Member caches combined.
	 */
	public static final int			MEMBER_CACHE_SIZE_DEFAULT							= 6;
	
	/**
	 * Use this applicationName by default for connections
	 */
	public static final String		APPLICATION_NAME_DEFAULT							= "SAP Analysis OLAP";
}
