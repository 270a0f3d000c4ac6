package com.torvevia.multidimensional.data.core.query.chunking.validation;

import com.torvevia.multidimensional.data.core.query.interfaces.QueryChunkingValidator;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.core.query.properties.QueryPropertyDefaultValues;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

import java.util.Properties;

/**
 * Concrete implementation of the QueryChunkingValidator interface. Instances of this
 * class give a general way of determining whether or not query chunking is allowed of a query
 * based on the size of its data range. 
 * @see QueryChunkingSizeValidator#allowChunking()
 */
public class QueryChunkingSizeValidator implements QueryChunkingValidator {

	private QueryChunkingValidator nextValidator;
	private DatasetRangeSpecification totalQueryRange;
	private Properties perfHints;

	/**
	 * @param totalQueryRange the total data range the query covers
	 * @param perfHints the perfHints that may be set on this query
	 * @param validator the next concrete QueryChunkingValidator in the chain
	 * @return the QueryChunkingSizeValidator
	 */
	public static QueryChunkingSizeValidator getInstance(DatasetRangeSpecification totalQueryRange,
			Properties perfHints, QueryChunkingValidator validator) {
		return new QueryChunkingSizeValidator(totalQueryRange, perfHints, validator);
	}	
	
	private QueryChunkingSizeValidator(DatasetRangeSpecification totalQueryRange, 
			Properties perfHints, QueryChunkingValidator validator) {
		this.perfHints = perfHints;		
		this.totalQueryRange = totalQueryRange;		
		this.nextValidator = validator;
	}

	/**
	 * Chunking is offered only when the query is larger than one chunk plus an allowance for axis
	 * headers. The size is measured as the sum of the view axis lengths plus the cell count.
	 */
	public boolean allowChunking() {
		// Get the maximum chunk size based on performance hints
		int chunkSize = PropertyHelper.getIntegerPropertyValue(perfHints, "QUERY_CHUNK_MAX_SIZE", QueryPropertyDefaultValues.QUERY_CHUNK_MAX_SIZE_DEFAULT);

		int threshold;
		int n = totalQueryRange.getViewAxisCount();
		// The threshold adds, for each axis, roughly the edge length of an n-dimensional cube
		// holding chunkSize cells. For 12000 with n = 2 this is 12000 + 2 * 109 = 12218.
		if (n > 0)
			threshold = chunkSize + n * (int) Math.pow(chunkSize, 1.0 / n);
		else
			threshold = chunkSize;

		// The total is summed as a long so a large cell count plus axis lengths is compared
		// against the int threshold without overflow.
		long entities = totalQueryRange.getViewAxisLengthSum()+totalQueryRange.getCellCount(); 
		// A query at or under the threshold returns false without consulting later validators, so
		// a small query is never chunked whatever the rest of the chain says.
		if(entities > threshold)
		{
			//If a next validator exists then allow it to determine if chunking is allowed.
			if(nextValidator != null) {
				return nextValidator.allowChunking();
			}
			//If no other validator exists then return true since we have determined the size of the query exceeds
			//some configured threshold.
			return true;			
		}
		return false;
	}
}
