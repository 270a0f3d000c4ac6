package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.core.tasks.TaskExecutor;

import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Concrete instantiation of the TaskExecutor designed to execute Connection
 * management tasks.
 * <p/>
 * For more information on the functionality provided by this
 * TaskExecutor, please see the TaskExecutor class.
 * <p/>
 */
public class ConnectionTaskExecutor extends TaskExecutor {
	
	private static final Logger logger = Logger.getLogger(ConnectionTaskExecutor.class);

	public static ConnectionTaskExecutor getInstance(Properties connectionProperties) {

		int coreSize = PropertyHelper.getIntegerPropertyValue(connectionProperties, 
				"MIN_THREADPOOL_SIZE", ConnectionPropertyDefaultValues.MIN_THREADPOOL_SIZE_DEFAULT);

		int maxSize = PropertyHelper.getIntegerPropertyValue(connectionProperties, 
				"MAX_THREADPOOL_SIZE", ConnectionPropertyDefaultValues.MAX_THREADPOOL_SIZE_DEFAULT);

		int keepAlive = PropertyHelper.getIntegerPropertyValue(connectionProperties, 
				"THREAD_KEEP_ALIVE", ConnectionPropertyDefaultValues.THREAD_KEEP_ALIVE_DEFAULT);

		logger.info("Creating TaskExecutor with the following thread pool parameters...");
		logger.info("MIN_THREADPOOL_SIZE = " + coreSize);
		logger.info("MAX_THREADPOOL_SIZE = " + maxSize);
		logger.info("THREAD_KEEP_ALIVE = " + keepAlive);

		// With an unbounded queue the pool does not grow beyond coreSize,
		// so at least one core thread is required to run any task.
		if (coreSize == 0){			
			String errMsg = OdaCoreMessages.getInstance().getStringWithErrorCode(
					"ConnectionTaskExecutor.nonZeroCoreSize.error");
			throw new IllegalArgumentException(errMsg);
		}
		return new ConnectionTaskExecutor(coreSize, maxSize, keepAlive);
	}

	/**
	 * Creates the executor backed by an unbounded LinkedBlockingQueue,
	 * with the keep alive time given in milliseconds.
	 */
	private ConnectionTaskExecutor(int coreSize, int maxSize, int keepAlive) {
		// With an unbounded queue, maxSize only needs to meet the pool's own check and extra
		// threads are never created. For example, with the defaults 2 and 5 the pool stays at 2
		// threads.
		super(coreSize, maxSize, keepAlive, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>());
	}

}
