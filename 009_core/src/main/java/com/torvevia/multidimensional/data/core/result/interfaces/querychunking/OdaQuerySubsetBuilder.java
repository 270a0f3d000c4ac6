package com.torvevia.multidimensional.data.core.result.interfaces.querychunking;

import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * Builds a narrower query for one chunk, so chunks can be fetched separately.
 */
public interface OdaQuerySubsetBuilder {
	
	/**
	 * Creates a query for a subset of the original query.
	 * @param origQuery the original query.
	 * @param startIndex zero-relative starting position on each axis.
	 * @param lengths number of elements on each axis.
	 * @return the subset query.
	 */
	public abstract MDXQuery createSubsetQuery(MDXQuery origQuery, int[] startIndex, int[] lengths);
	
	

}
