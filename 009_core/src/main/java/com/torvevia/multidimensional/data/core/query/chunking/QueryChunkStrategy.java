package com.torvevia.multidimensional.data.core.query.chunking;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

/**
 * Interface definition for a strategy for shaping query chunks. This interface provides a
 * single method for generating the next chunk range to execute given a possibly multi 
 * dimensional start point, the original requested range for the dataset, and the maximum size
 * allowed for the query chunk. Implementers of this interface may shape the chunk so that
 * the aggregation boundaries of the data are respected
 */
public interface QueryChunkStrategy {
	/**
	 * Method to aid in chunk creation. This method supports the shaping of query chunks so
	 * that they may respect stopping points in the data. An implementer of this method is able
	 * to advance in chunking to the next point in the data that meets a particular criteria.
	 * Implementations of this strategy may, for example, approximate aggregation boundaries
	 * in the data so the server can correctly apply aggregation itself.
	 * @param chunkStarts the data cell the chunking process should advance to
	 * @param requestRange the original range of data in the user requested query
	 * @param chunkSize the maximum size of each query chunk
	 * @return the next range of data to create a query on
	 */
	public DatasetRangeSpecification getChunkRange(int[] chunkStarts, DatasetRangeSpecification requestRange, int chunkSize);
}
