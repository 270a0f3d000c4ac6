package com.torvevia.multidimensional.data.core.mdxlog;

import org.apache.log4j.Logger;

/**
 * Use to log MDX commands issued against this driver.
 */
public final class MdxLogger {
	private static Logger logger = Logger.getLogger(MdxLogger.class);
	
	private MdxLogger() {
		
	}
	
	/**
	 * Is MDX logging enabled.
	 */
	public static boolean isMdxLogEnabled() {
		return logger.isDebugEnabled();
	}
	
	/**
	 * Log an MDX string if MDX logging is enabled.
	 * @param mdx The mdx string to log.
	 */
	public static void log(String mdx) {
		// The check lets callers that guard with isMdxLogEnabled build the MDX string only when it
		// will actually be logged.
		if (isMdxLogEnabled()) {
			logger.debug(mdx);
		}
	}
}
