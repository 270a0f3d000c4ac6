package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.core.admin.ConnectionPropertyDefaultValues;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssMdDataSet;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Stores the result MdDataSet (JAPI) from the queries we have run.
 * So if we run the same query again the result from cache is returned.
 */
public class QueryCache {
	/**
	 * Keep a static log
	 */
    static private final Logger logger = Logger.getLogger(QueryCache.class);

    //Global Settings
    private final short maxTimeToLive;

    /**
     * Maximum time in milliseconds a query may stay unused in the cache
     */
    private final long maxLifespan;

    /**
     * Maximum number of cells a dataset may have to be cached
     */
    private final int maxCachableSize;

	/**
	 * The cached queries
	 */
	private final Set<CachedQuery> cache = new HashSet<CachedQuery>();

	/**
	 * Internal representation of a cached query.
	 */
		private final static class CachedQuery {

			/**
			 * The query
			 */
			private final String query;

			/**
			 *  Cached result of the query
			 */
			private final IEssMdDataSet japiDataSet;
			/**
			 * The number of cache lookups the query survives without being used before
			 * we remove it from the cache.
			 */
			private short timeToLiveCounter;

			/**
			 * The last time the query was used
			 */
			private long lastAccessTime;


			/**
			 * The entry starts with the full time-to-live and counts as accessed now, so one
			 * created in cacheDataset passes the age check until maxLifespan ms have gone by.
			 */
			private CachedQuery(String query, IEssMdDataSet result, short timeToLive) {
				this.query = query;
				this.japiDataSet = result;
				timeToLiveCounter = timeToLive;
				lastAccessTime = System.currentTimeMillis();
			}

			/**
			 * @param timeToLive The time to live.
			 */
			private void updateTimeToLive(short timeToLive) {
				// A hit resets both the lookup counter and the age clock. getCachedDataset
				// decrements right after this, so a hit leaves the counter at maxTimeToLive minus
				// one.
				timeToLiveCounter = timeToLive;
				lastAccessTime = System.currentTimeMillis();
			}

			/**
			 * Decrement the time to live time
			 * @return The decremented time to live.
			 */
			private short decrementTimeToLive() {
				// This can go to zero or below. getCachedDataset treats any value of zero or less
				// as expired and removes the entry on that same lookup.
				return --timeToLiveCounter;
			}

			/**
			 * @return The dataset.
			 */
			private IEssMdDataSet getDataset() {
				return japiDataSet;
			}

			/**
			 * @return The query this object represents
			 */
			@Override
			public String toString() {
				return query;
			}

			/**
			 * @return age of the query in milliseconds counting from the time when it was accessed last time.
			 */
			public long getAge() {
				return System.currentTimeMillis() - lastAccessTime;
			}

			/**
			 * @return The hashcode is equals to the hashcode of the query.
			 */
			@Override
			public int hashCode() {
				// Hashing and equality use only the query text, so two entries for the same query
				// collide in the set whatever their datasets are.
				return query.hashCode();
			}

			/**
			 * Two cached queries are the same if their queries are the same
			 * @param object
			 */
			@Override
			public boolean equals(Object object) {
				if(object instanceof CachedQuery) {
					return query.equals(((CachedQuery)object).query);
				}
				// For a non-CachedQuery argument this falls back to identity equality, which is
				// always false here.
				return super.equals(object);
			}
		}

    /**
	 * Hidden constructor. Use getInstance() to obtain the object.
	 * @param maxTimeToLive
	 * @param maxLifespan
	 * @param maxQuerySize
	 */
	private QueryCache(short maxTimeToLive, long maxLifespan, int maxQuerySize) {
		if(logger.isDebugEnabled()) {
			logger.debug("Creating the QueryCache: queryTimeToLive=" + maxTimeToLive + ";"
					+ " query lifespan=" + maxLifespan + ";"
					+ " max query size=" + maxQuerySize);
		}
		this.maxTimeToLive = maxTimeToLive;
		this.maxCachableSize = maxQuerySize;
		this.maxLifespan = maxLifespan;
	}
	
	/**
	 * Obtain the instance of the Query Cache.
	 * @param connectionProperties Connection properties.
	 * @return A new query cache.
	 */
	static public QueryCache getInstance(Properties connectionProperties) {
		// Defaults: 12 lookups without use, at most 1000 cells, 10000 ms unused. The lifespan is
		// read as an int and widened to long.
		short timeToLive = PropertyHelper.getShortPropertyValue(connectionProperties,  "QUERY_CACHE_TTL", ConnectionPropertyDefaultValues.QUERY_CACHE_TTL_DEFAULT);
		int maxCachableSize = PropertyHelper.getIntegerPropertyValue(connectionProperties,  "QUERY_CACHE_MAX_QUERY_SIZE", ConnectionPropertyDefaultValues.QUERY_CACHE_MAX_QUERY_SIZE_DEFAULT);
		long maxLifespan = PropertyHelper.getIntegerPropertyValue(connectionProperties,  "QUERY_CACHE_LIFESPAN", ConnectionPropertyDefaultValues.QUERY_CACHE_LIFESPAN_DEFAULT);
		return new QueryCache(timeToLive,  maxLifespan,  maxCachableSize);
	}

	/**
	 * Returns the cached dataset for the query. If no cached dataset is found
	 * then null is returnd. The dataset can be missing as a result of several
	 * reasons: 1.The query is not in the cache, 2.The query is too big t be cached,
	 * 3.The query has not been used for a long time so it is is considered that it
	 * is not worth to be kept in cache.
	 * 
	 * @param query The query for which we request a cached result.
	 * @return The cached result dataset or null if the dataset is not present in the cache.
	 */
	public synchronized IEssMdDataSet getCachedDataset(final String query, Boolean aliasDirty) {
		IEssMdDataSet dataset = null;
		List<CachedQuery> deadQueries = new LinkedList<CachedQuery>();
		// While alias names are dirty, nothing is served from the cache and nothing is expired or
		// decremented.
		if(aliasDirty) {
			return dataset;
		}
		for(CachedQuery cachedQuery: cache) {
			// An entry is live only if both limits hold. A counter of 0 or an age over maxLifespan
			// marks it dead even when it matches the query.
			if((cachedQuery.timeToLiveCounter > 0) && (cachedQuery.getAge() <= maxLifespan)) {
				// Dead entries are never returned, so an expired match counts as a miss.
				if(cachedQuery.query.equals(query)) {
					dataset = cachedQuery.getDataset();
					cachedQuery.updateTimeToLive(maxTimeToLive);
					if(logger.isDebugEnabled()) {
						logger.debug("EssbaseQueryCache HIT: " + cachedQuery);
					}
				}
			} else {
				// Dead entries are collected and removed after the loop, because removing from the
				// HashSet while iterating it would throw ConcurrentModificationException.
				deadQueries.add(cachedQuery);
				if(logger.isDebugEnabled()) {
					logger.debug("EssbaseQueryCache EXPIRE: " + cachedQuery);
				}
			}
			// Every lookup ages every entry, hits and misses alike. With TTL 12, an entry unused
			// for 12 lookups reaches 0 and is expired on the 13th.
			cachedQuery.decrementTimeToLive();
		}
		if(logger.isDebugEnabled()) {
			if(dataset == null) {
				logger.debug("EssbaseQueryCache MISS: " + query);
			}
		}
		// Removal relies on query-text equality, which is sound because the set holds at most one
		// entry per query.
		cache.removeAll(deadQueries);
		return dataset;
	}

	/**
	 * Invoked to add a new query and its dataset into cache
	 * @param query
	 * @param dataset
	 */
	public void cacheDataset(final String query, IEssMdDataSet dataset) {		
		// Entries are built before the size check, so this also serves as the key for contains.
		CachedQuery cachedQuery = new CachedQuery(query, dataset, maxTimeToLive);
		// This method is not synchronized, so contains, getCellCount and the add below are not
		// atomic with concurrent lookups. Only the add itself is guarded.
		if(cache.contains(cachedQuery)) {
			logger.debug(LogUtil.makeWarning("Trying to cache a query that is already in the cache. Query will not be re-cached."));
		} else {
			try {
				// The size limit is inclusive: with the default 1000, a dataset of exactly 1000
				// cells is cached.
				if(dataset.getCellCount() <= maxCachableSize) {
					if(logger.isDebugEnabled()) {
						logger.debug("EssbaseQueryCache ADD: " + cachedQuery);
					}
					add(cachedQuery);
				} else {
					logger.debug("EssbaseQueryCache TOO BIG: " + cachedQuery);
				}
			} catch(EssException e) {
				// If getCellCount fails, the query is simply left uncached and the caller is not
				// told.
				logger.error("Cannot cache the query due to Essbase Java API error: " + e.getMessage());
			}
		}
	}

	/**
	 * Adds to cache
	 * @param cachedQuery
	 */
	private synchronized void add(final CachedQuery cachedQuery) {
		cache.add(cachedQuery);
	}	
}
