/*
 * A single shared factory that returns a new, empty member cache on every call, so no two callers
 * share a cache.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

public class AxisTupleMemberCacheFactory
{
	// Holder for the lazily created singleton instance.
	private static final class Singleton 
	{
		/**
		 * The JVM initializes this holder class once, on first access.
		 */
		private static final AxisTupleMemberCacheFactory instance = 
			new AxisTupleMemberCacheFactory();
	}
	
	public static AxisTupleMemberCacheFactory getInstance() { return Singleton.instance; }
	
	private AxisTupleMemberCacheFactory() {}
	
	public AxisTupleMemberCache getAxisTupleMemberCache() { return AxisTupleMemberCache.getInstance(); }
}
