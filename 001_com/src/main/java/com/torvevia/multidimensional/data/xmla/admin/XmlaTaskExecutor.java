package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class manages a thread pool, that is used for performing asynchronous operations.
 * 
 * @exclude
 */
public class XmlaTaskExecutor {

	/**
	 * A single shared pool per class loader, created lazily and never shut down here.
	 */
	private static ExecutorService executor = null;
	private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

	/**
	 * Creates the Thread Pool
	 * 
	 * @param props - a Properties object
	 */
	public static synchronized void createThreadPool(Properties props) {
		if (executor == null) {
			// The queue has no bound, so the pool never grows past 10 threads; the maximum of 20
			// is never reached.
			executor = new ThreadPoolExecutor(10, 20, 60, TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>());
		}
	}

	/**
	 * Submits a <code>Runnable</code> to the thread pool and executes it asynchronously
	 * 
	 * @param r - a <code>Runnable</code>
	 * @return a <code>Future</code> object
	 */
	public static Future<?> execute(Runnable r) {
		// Not synchronized; createThreadPool must run first, or this throws.
		if (executor == null) {
			throw new IllegalStateException(messages.getStringWithErrorCode("XmlaTaskExecutor.threadPoolNotCreated.error",
					new Object[0]));
		}
		// Exceptions thrown by the task are only seen through the returned Future.
		return executor.submit(r);
	}
	
}
