package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.tasks.TaskExecutor;

import java.lang.ref.WeakReference;

/**
 * Keeps track of executors for a given thread.
 * This will allow the query execution logic to call the proper adapter.
 * 
 */
public class ThreadPoolManager {

	/**
	 * Each thread has its own slot; the weak reference keeps an executor from being held alive
	 * just by being registered here.
	 */
	private ThreadLocal<WeakReference<TaskExecutor>> executor = new ThreadLocal<WeakReference<TaskExecutor>>() {
		@Override
		protected synchronized WeakReference<TaskExecutor> initialValue() {
			// A null initial value means get() reports "not set" for a new thread instead of
			// giving an empty reference.
			return null; // So that we can use get()
		}
	};

	public static ThreadPoolManager getInstance() {
		return Singleton.instance;
	}

	private static class Singleton {
		/**
		 * The holder class makes the instance created lazily and only once, on the first
		 * getInstance call.
		 */
		private static final ThreadPoolManager instance = new ThreadPoolManager();
	}

	private ThreadPoolManager() {
		// Nothing to do
	}

	/**
	 * Get the task executor for the calling thread.
	 * @return the task executor, or null if none is set or it was collected
	 */
	public TaskExecutor getTaskExecutor() {
		TaskExecutor taskExecutor = null;
		final WeakReference<TaskExecutor> ref = executor.get();
		if (ref != null) {
			// The reference may already have been cleared, and then null is returned just as when
			// nothing was set.
			taskExecutor = ref.get();
		}
		return taskExecutor;
	}

	/**
	 * Set the task executor for the calling thread. This method can be
	 * called many times if necessary.
	 * @param taskExecutor the executor to keep for the calling thread
	 */
	public void setTaskExecutor(final TaskExecutor taskExecutor) {
		// Each call replaces the thread's previous executor.
		executor.set(new WeakReference<TaskExecutor>(taskExecutor));
	}
}
