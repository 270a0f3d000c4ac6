package com.torvevia.multidimensional.data.core.adaptors;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.admin.ThreadPoolManager;
import com.torvevia.multidimensional.data.core.tasks.TaskExecutor;
import com.torvevia.multidimensional.data.internal.ProductLocales;

import java.lang.ref.WeakReference;

/**
 * OLAP API specific implementation of a ThreadLocalPropagator.
 * <p>
 */
public class ApiThreadLocalPropagator {
	private final ProductLocales locales;
	/**
	 * Held weakly so the propagator does not keep an executor alive; get() returns null once it
	 * has been collected.
	 */
	private WeakReference<TaskExecutor> executor;

	
	/**
	 * Factory method that creates an instance of
	 * ApiThreadLocalPropagator that has the given locales.
	 * <p>
	 * No TaskExecutor is held by the returned propagator until
	 * one is set with setTaskExecutor.
	 * <p>
	 * 
	 * @param locales The locales to use for the newly obtained
	 * ApiThreadLocalPropagator
	 * <p>
	 * @return An ApiThreadLocalPropagator instance that has the given
	 * locales and no executor.
	 * <p>
	 */
	public static ApiThreadLocalPropagator getInstance(ProductLocales locales) {
		// Without locales the product defaults are propagated, so the target thread never gets
		// null locales.
		return new ApiThreadLocalPropagator(locales != null ? locales : ProductLocales.getInstance());
	}
	
	
	/**
	 * Private constructor for the use of the factory method
	 * getInstance(ProductLocales).
	 * <p>
	 * Sets the locales to the given values, the executor to
	 * null.
	 * <p>
	 * @param locales The locales to use as part of the newly
	 * obtained ApiThreadLocalPropagator
	 * 
	 */
	private ApiThreadLocalPropagator(ProductLocales locales) {
		this.locales = locales;
		// Stays null until setTaskExecutor is called, which makes propagate skip the executor.
		this.executor = null;
	}


	/**
	 * Factory method that creates a ApiThreadLocalPropagator
	 * populated with the relevant data from the Thread that
	 * calls this method.
	 * <p>
	 * 
	 * @return ApiThreadLocalPropagator
	 * <p>
	 */
	public static ApiThreadLocalPropagator getInstance() {
		return new ApiThreadLocalPropagator();
	}
	
	
	/**
	 * Sets the locales and executor to the values copied from the
	 * current thread.
	 * <p>
	 * The executor is held through a WeakReference so that it can be
	 * garbage collected
	 * <p>
	 */
	private ApiThreadLocalPropagator() {
		LocaleManager lm = LocaleManager.getInstance();
		this.locales = lm.getThreadProductLocales();
		// Captures the calling thread's executor now, so a later propagate hands it to another
		// thread.
		this.executor = new WeakReference<TaskExecutor>(ThreadPoolManager.getInstance().getTaskExecutor());
	}


	/**
	 * Sets the task executor used by the ApiThreadLocalPropagator.
	 * <p>
	 * @param task The TaskExecutor to use. Cannot be null.
	 * <p>
	 * @throws IllegalArgumentException if the given task is null.
	 * <p>
	 */
	public void setTaskExecutor(TaskExecutor task) {
		if (null == task) {
			throw new IllegalArgumentException("The Task Executor must not be null");
		}
		
		// A fresh weak reference replaces any earlier one, so the last executor set wins.
		this.executor = new WeakReference<TaskExecutor>(task);
	}
	
	
	/**
	 * Propagates the relevant data from  this ApiThreadLocalPropagator
	 * to the current thread.
	 * <p>
	 * The data are:
	 * <ol>
	 * <li>The ProductLocales setup in the LocaleManager and made available
	 * via LocaleManager.getInstance().getThreadProductLocales
	 * <li>The TaskExecutor setup in the ThreadPoolManager
	 * </ol>
	 * <p>
	 * If this propagator holds no executor, no attempt will be made to
	 * propagate the TaskExecutor
	 * <p>
	 */
	public void propagate() {
		LocaleManager lm = LocaleManager.getInstance();
		lm.setThreadProductLocales(this.locales);

		// Propagators created with explicit locales hold no executor
		if (null != this.executor) {
			// The executor may already have been collected, in which case null is passed on to the
			// target thread.
			ThreadPoolManager.getInstance().setTaskExecutor(this.executor.get());
		}
	}
}
