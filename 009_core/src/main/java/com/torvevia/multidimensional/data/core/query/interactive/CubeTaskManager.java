/*
 * Runs submitted tasks on one shared, lazily created thread pool and returns a Future for each
 * task.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CubeTaskManager {
	private static CubeTaskManager taskManager = null;
	
	static final int CORE_POOL_SIZE = 2;
	static final int MAX_POOL_SIZE = 20;
	final long KEEP_ALIVE_TIME = 60; // 60 Seconds.
	static final int QUEUE_CAPACITY = 50;
	
	ExecutorService threadPoolExecutor = null;
	
	CubeTaskManager()
	{
		// Threads beyond the two core ones start only once the fair 50-slot queue is full; with 20
		// threads busy and 50 tasks queued, submit rejects further tasks.
		threadPoolExecutor = new ThreadPoolExecutor(
				CORE_POOL_SIZE, MAX_POOL_SIZE, 
				KEEP_ALIVE_TIME, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY, true)
				);
	}
	
	public static CubeTaskManager getInstance() {
		if(taskManager == null) {
			taskManager = new CubeTaskManager();
		}
		return taskManager;
	}
	 
	public Future<Runnable> addTask(Runnable task) {
		// The returned Future's get yields null once the task finishes normally.
		return (Future<Runnable>) threadPoolExecutor.submit(task);
		
	}

}
