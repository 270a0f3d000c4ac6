package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.core.admin.ConnectionPropertyDefaultValues;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.xmla.response.Document;

import java.util.HashSet;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class represents a query cache for XMLA. It caches XMLA queries and the
 * XML document that is the query result. The query cache is an in-memory
 * cache. Documents are cached until they fall below the TTL or exceed max query
 * life span, and will not be cached if the cells exceed a provided
 * maximum query size. Query text is tested by string equality.
 * 
 * @exclude
 */
public class XmlaQueryCache {

	/**
	 * A quick container class for documents and query metadata in the cache, so
	 * these can exist as a unit. Entries are equal when their query text is equal.
	 */
	private final static class CachedQuery {
		/**
		 * Counts down once on every cache lookup, hit or miss, and is reset to the maximum on a
		 * hit.
		 */
		private short timeToLive;
		// last usage time
		private long lastAccessTime;
		/**
		 * This is the only field used in equality, so two entries with the same text are treated
		 * as duplicates.
		 */
		private final String query; // Could use OQL Query - toString() as a key
		private final Document document;

		/**
		 * Starts the age clock at creation.
		 */
		private CachedQuery(String query, Document result, short timeToLive) {
			this.query = query;
			this.document = result;
			this.timeToLive = timeToLive;
			this.lastAccessTime = System.currentTimeMillis();
		}

		// when a query is used, it's ttl is reset
		private void setTimeToLive(short ttl) {
			// Resets the age clock as well, so a hit extends both limits.
			timeToLive = ttl;
			this.lastAccessTime = System.currentTimeMillis();
		}

		/**
		 * Can go to zero or below; such an entry is evicted on the next lookup.
		 */
		private short decrementTimeToLive() {
			return --timeToLive;
		}

		private Document getDocument() {
			return document;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof CachedQuery && Objects.equals(query, ((CachedQuery) other).query);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(query);
		}

		@Override
		public String toString() {
			return query;
		}
		
		/**
		 * Returns the age of this query in milliseconds
		 * 
		 * @return the time since the last access, in milliseconds
		 */
		public long getAge() {
			// For example, an entry last touched 12000 ms ago is older than the default 10000 ms
			// lifespan.
			return System.currentTimeMillis() - this.lastAccessTime;
		}
	}

	/** Returns a new instance of the XmlaQueryCache */
	public static XmlaQueryCache getInstance(Properties connectionProperties) {

		// Defaults: 12 lookups, 1000 cells and 10000 ms.
		short timeToLive = PropertyHelper.getShortPropertyValue(
				connectionProperties, "QUERY_CACHE_TTL",
				ConnectionPropertyDefaultValues.QUERY_CACHE_TTL_DEFAULT);
		int maxCachableSize = PropertyHelper.getIntegerPropertyValue(
				connectionProperties, "QUERY_CACHE_MAX_QUERY_SIZE",
				ConnectionPropertyDefaultValues.QUERY_CACHE_MAX_QUERY_SIZE_DEFAULT);
		// Read as an int and widened to long.
		long maxLifespan = PropertyHelper.getIntegerPropertyValue(
				connectionProperties, "QUERY_CACHE_LIFESPAN",
				ConnectionPropertyDefaultValues.QUERY_CACHE_LIFESPAN_DEFAULT);
		
		return new XmlaQueryCache(timeToLive, maxLifespan, maxCachableSize);
	}

	/**
	 * Shared by all cache instances.
	 */
	private static final Logger logger = Logger.getLogger(XmlaQueryCache.class);

	private final short maxTimeToLive;
	private final long maxLifespan;
	private final int maxCachableSize;

	// a cache of the queries and documents
	private final Set<CachedQuery> cache = new HashSet<CachedQuery>();

	// Private Ctor
	private XmlaQueryCache(short maxTimeToLive, long maxLifespan, int maxQuerySize) {
		// The check avoids building the string when debug logging is off.
		if ( logger.isDebugEnabled() ) {
			logger.debug("Creating the XmlaQueryCache: queryTimeToLive="
					+ maxTimeToLive + "; query lifespan=" + maxLifespan + "; max query size="
					+ maxQuerySize);
		}
		this.maxTimeToLive = maxTimeToLive;
		this.maxCachableSize = maxQuerySize;
		this.maxLifespan = maxLifespan;
	}

	/**
	 * Try to retrieve a cached document for a given query string. Each cached
	 * entry will have its Time To Live decremented and entries that are stale
	 * will be evicted from the cache. The query text is tested by String
	 * equality.
	 * 
	 * @param query
	 *            the query text
	 * @return the document that was the cached result of the query
	 */
	public synchronized Document getCachedDocument(String query) {
		// Stays null on a miss.
		Document doc = null;

		// Dead entries are gathered here and removed after the loop, since removing inside a
		// for-each would throw ConcurrentModificationException.
		Set<CachedQuery> deadQueries = new HashSet<CachedQuery>();
		// Every lookup ages every entry, so with a TTL of 12, an entry is evicted on the 13th
		// lookup if it gets no hits.
		for (CachedQuery cachedQuery : cache) {
			// get value before decrementing
			if (cachedQuery.timeToLive > 0 && cachedQuery.getAge() <= maxLifespan) {
                                // If the query matches, return the document and reset the TTL. We will
                                // still need to decrement the ttl for all queries in the body of the
                                // loop, but we need to send the document back now. Could do use
                                // "continue" to short-cut, but this might be a little less clear.
				if (cachedQuery.toString().equals(query)) {
					// The hit also has its TTL reset and is then decremented below like the rest,
					// so it ends at the maximum minus one.
					doc = cachedQuery.getDocument();
					cachedQuery.setTimeToLive(maxTimeToLive);
					
					if ( logger.isDebugEnabled() ){
						logger.debug("XmlaCache HIT: " + cachedQuery);
					}
				}
			} else { // Evict
				// Entries are evicted only here, so the cache can keep growing when no lookups are
				// made.
				deadQueries.add(cachedQuery);

				if ( logger.isDebugEnabled() ){
					logger.debug("XmlaCache EXPIRE: " + cachedQuery);
				}
			}
			// Runs for evicted entries too, though they are removed anyway.
			cachedQuery.decrementTimeToLive();
		}
		if (doc == null && logger.isDebugEnabled()) {
			logger.debug("XmlaCache MISS: " + query);
		}
		// Removal is by query-text equality.
		cache.removeAll(deadQueries);
		
		return doc;
	}

	/**
	 * Adds a document to the cache. The document will not be cached if the
	 * number of cells exceeds the maximum query cache size
	 * 
	 * @param document
	 *            a XMLA Document
	 */
	public void cacheDocument(String query, Document document) {
		// The query text is the key; the TTL starts at the maximum.
		CachedQuery cachedQuery = new CachedQuery(query, document,
				maxTimeToLive);

		/*
		 * See if this exact query is already in the cache; if so, warn,
		 * otherwise add.
		 */
		if ( cache.contains(cachedQuery) ) {
			// Logged at debug level despite the warning text; the existing document is kept.
			logger.debug(LogUtil.makeWarning("Trying to cache a query that is already in the cache. Query will not be re-cached."));
		} else if (document.getCellCount() <= this.maxCachableSize){			
			if (logger.isDebugEnabled()) {
				logger.debug("XmlaCache ADD: " + cachedQuery);
			}
			// The check above and this add are not in one lock, so two threads can pass contains
			// for the same query; the set keeps only one.
			add(cachedQuery);
		} else {
			logger.debug("XmlaCache TOO BIG: " + cachedQuery);
		}
	}

	/**
	 * Locks the same monitor as getCachedDocument.
	 */
	private synchronized void add(final CachedQuery cachedQuery) {
		cache.add(cachedQuery);
	}
}
