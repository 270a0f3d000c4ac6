package com.torvevia.multidimensional.data.core.query.chunking;

import java.util.Properties;

import org.apache.log4j.Logger;

public class QueryChunkStrategyFactory {
	private static final Logger logger = Logger.getLogger(QueryChunkStrategyFactory.class);

	/**
	 * Static method to retrieve an instance of the QueryChunkStrategy interface
	 * @param perfHints a properties object whose keys represent performance hints
	 * @return a QueryChunkStrategy for shaping query chunks
	 */
	public static QueryChunkStrategy createChunkStrategy(Properties perfHints) {
		// The performance hints are not read, so every caller gets a row-major strategy regardless
		// of the properties passed in.
		if (logger.isInfoEnabled()) {
			logger.info("Creating RowMajorChunkStrategy for shaping chunks");
		}
		return RowMajorChunkStrategy.getInstance();
	}
}
