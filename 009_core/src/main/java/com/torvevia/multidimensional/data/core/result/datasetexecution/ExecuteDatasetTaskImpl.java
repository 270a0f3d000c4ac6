package com.torvevia.multidimensional.data.core.result.datasetexecution;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.internal.ProductLocales;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.tracelog.Context;
import com.sap.tracelog.Scope;
import com.sap.tracelog.TraceLog;

import org.apache.log4j.Logger;

/**
 * Describes an Execute Dataset task that can be executed in an
 * <code>ExecutorService</code> in order to multithread dataset fetching access.
 */
public class ExecuteDatasetTaskImpl implements ExecuteDatasetTask {
  
  /** Logger for this class */ 
  private static final Logger logger = Logger.getLogger(ExecuteDatasetTaskImpl.class);
  
  /**
   * Captured on the creating thread, because the executor thread does not carry the caller's
   * thread-local locales.
   */
  private final ProductLocales locales;
  /**
   * Also captured at construction, so the trace step on the worker thread links back to the
   * submitting thread's context.
   */
  private final Context.AsyncStepSpec asyncStepSpec;
  
  private ExecutableDatasetSpecification datasetSpecification;
  
  private Scope.Scoper scoper;

  public ExecuteDatasetTaskImpl(ExecutableDatasetSpecification datasetSpecification) {
	this.datasetSpecification = datasetSpecification;
    locales = LocaleManager.getInstance().getThreadProductLocales();
    asyncStepSpec = Context.Updater.get().makeAsyncStepSpec();
  }
private void setUpThreadLocals() {
     // Carry the creating thread's locales over to this thread, then create
     // an async step before opening the trace scope.
  	LocaleManager.getInstance().setThreadProductLocales(locales);
    // The scope is named with the worker's thread id; it stays open until tearDownThreadLocals()
    // closes it.
    scoper = TraceLog.XS.asyncStep(asyncStepSpec, "oda-core", Long.toString(Thread.currentThread().getId())).scope("Executor thread for dataset fetching.");
  }

  private void tearDownThreadLocals() {
    // Close the outstanding scope that was created in setUpThreadLocals(),
    // since the executing thread may be reused.
    scoper.close();
    // Cleared so that a second close on the same task cannot reuse a stale scoper.
    scoper = null;
  }

  /**
   * This method is the worker method of the worker thread.  It executes the
   * <code>ExecutableDatasetSpecification</code> this task represents.
   * 
   * @return The OdaDataset that contains the data fetched for this task's
   * specification, or null if the execution failed.
   */
  @Override
  public OdaDataset call() throws Exception {
	// This runs before the try block, so a failure here skips teardown and leaves no scope to
	// close.
	setUpThreadLocals();
		
    OdaDataset dataset = null;
    try {

        // A second call() after the first one finishes fails here with a null specification,
        // because the finally block clears it.
        dataset = datasetSpecification.execute();

    } catch (DataAccessException dae) {
      //The execution failed. A null dataset is returned, which causes an
      //error condition further along the execution path.
      logger.debug("Caught an exception while processing a dataset specification. Returning an invalid/null dataset which will cause an error condition further along the execution path.", dae);
    } finally {
    	//Make sure we reset all private data members to release the 
    	//reference to them for GC
    	datasetSpecification = null;
    	tearDownThreadLocals();
    }
    // Null means the chunk failed with a DataAccessException; any other exception propagates out
    // of call().
    return dataset;
  }
}
