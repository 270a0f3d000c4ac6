package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaQuerySubsetBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryChunkBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

/**
 * "Builds" {@link MDXQuery}s by delegating to the underlying chunk builder.<br>
 * <br>
 * <b>Lifecycle: </b> depends on the specific builder being used. the simplest
 * way is to use one builder for the lifecycle of the ESE in which it's used.<br>
 * <b>Thread safety: </b> thread safe.<br>
 * <br>
 */
public class MemberSetSubsetBuilder implements OdaQuerySubsetBuilder {
	/**
	 * Returns a new instance.<br>
	 * 
	 * @return a new instance.
	 */
	public static MemberSetSubsetBuilder getInstance() {
		return new MemberSetSubsetBuilder();
	}

	//###############################################################################

	private MemberSetSubsetBuilder() {
		//nothing to do.
	}

	/**
	 * @see com.torvevia.multidimensional.data.core.result.interfaces.querychunking.OdaQuerySubsetBuilder#createSubsetQuery(MDXQuery,
	 *      int[], int[])
	 */
	public MDXQuery createSubsetQuery(final MDXQuery originalQuery,
	                                  final int[] starts,
	                                  final int[] axisLengths) {
		// Member sets have one axis, so only the first start and the first axis length are passed
		// on.
		return MemberSetQueryChunkBuilder.generateSubSetQuery(originalQuery,
		                                                                 starts[0],
		                                                                 axisLengths[0]);
	}
}
