package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaQuerySubsetBuilder;
import com.torvevia.multidimensional.data.tom.CubeViewQueryChunkBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * "Builds" {@link MDXQuery}s by delegating to the underlying chunk builder.<br>
 * <br>
 * <b>Lifecycle: </b>depends on the specific builder being used. the simplest
 * way is to use one builder for the lifecycle of the ESE in which it's used.<br>
 * <b>Thread safety: </b>thread safe.<br>
 * 
 */
public class CubeViewQuerySubsetBuilder
	implements
		OdaQuerySubsetBuilder 
{
	/**
	 * Returns a new instance.<br>
	 * 
	 * @return a new instance.
	 */
	public static CubeViewQuerySubsetBuilder getInstance() 
	{
		return new CubeViewQuerySubsetBuilder();
	}

	//###############################################################################

	private CubeViewQuerySubsetBuilder() 
	{
	}

	/**
	 * Each start is widened from int to long, which is lossless, so the starts keep their values;
	 * axis lengths are passed through as ints.
	 */
	public MDXQuery createSubsetQuery(final MDXQuery originalQuery,
	                                  final int[] starts,
	                                  final int[] axisLengths) 
	{
		//the chunk builder takes long starts, so widen them here.
		final long[] newStarts = new long[starts.length];
		for (int i = 0; i < starts.length; i++) 
		{
			newStarts[i] = starts[i];
		}
		return CubeViewQueryChunkBuilder.generateSubSetQuery(originalQuery, newStarts, axisLengths);
	}
}
