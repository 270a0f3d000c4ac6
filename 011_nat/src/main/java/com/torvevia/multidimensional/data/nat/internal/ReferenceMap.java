package com.torvevia.multidimensional.data.nat.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Collects the references of finalized native proxies in batches and
 * hands the batches to daemon worker threads, which release them
 * in native code.
 */
public class ReferenceMap
{
    private static final String DATA_CONFIG_PROPERTIES = "com.torvevia.multidimensional.data.tune";
    private static final String KEY_BATCH_SIZE = "internal.ReferenceMap.FinalizedReferenceBatchingCount";
    private static final int    DEFAULT_REF_BATCH_SIZE = 1000;
 
    private static final String KEY_WORKER_THREADS_NUMBER = "internal.ReferenceMap.WorkerThreadsCount";
    private static final int DEFAULT_WORKING_THREADS_NUMBER = 10;
        
    // The number of references to send to the C++ in a batch.
    static private int  refBatchSize;
    //number of daemon thread for finalizing JNI object reference
    private static int refThreadsNum = DEFAULT_WORKING_THREADS_NUMBER;
    
    /**
     * Both settings are read together, so a bad thread count also resets the batch size to the
     * default of 1000.
     */
    static 
    {
        try 
        {
          refBatchSize = Integer.parseInt(
                ResourceBundle.getBundle(DATA_CONFIG_PROPERTIES).getString(KEY_BATCH_SIZE));
          refThreadsNum = Integer.parseInt(
                  ResourceBundle.getBundle(DATA_CONFIG_PROPERTIES).getString(KEY_WORKER_THREADS_NUMBER));
        }
        catch (NumberFormatException e) 
        { 
            // refThreadsNum keeps its default of 10 when parsing fails.
            refBatchSize = DEFAULT_REF_BATCH_SIZE;
        }
        catch (MissingResourceException e) 
        { 
            refBatchSize = DEFAULT_REF_BATCH_SIZE;
        }
    
    }

    
    private final List queue = new ArrayList();
    /**
     * Wakes one waiting worker thread for each queued batch.
     */
    public void push(Object o) 
    {
      synchronized(queue)
      {
        queue.add(o);
        queue.notify();
      }
    }
    public Object pop() throws InterruptedException
    {
      Object o;
      synchronized(queue)
      {
        // Waits in a loop to guard against spurious wakeups.
        while(queue.isEmpty())
           queue.wait();
        o = queue.remove(0);
      }
      return o;
    }
    
    
    
    private ReferenceMap()
	{
	    // The batch array has a fixed length of refBatchSize entries.
	    refBatchList = new long[refBatchSize];
	    refBatchListIndex = 0;
	    // Workers start here, so they exist as soon as getInstance first returns.
	    runCollectionThreads();
	}
    
    
	public static synchronized ReferenceMap getInstance()
	{
		if(singleton == null)
		{
			singleton = new ReferenceMap();
		}
		return singleton;
	}
 
    /**
     * Queues the current batch for release.
     */
	public synchronized void clear()
	{
	    // Queues the current array even if it is not full; unused slots stay zero.
	    clearFinalizedRefQueue();
	    
	}

    /** reference map singleton instance 
     */
	private static ReferenceMap singleton;
   
    
	/**
	 * Starts the daemon threads which release the queued batches.
	 */
	private void runCollectionThreads()
	{
	  for (int i = 0; i < refThreadsNum; i++) {
	    Thread referenceThread = new Thread()
	    {
	      public void run()
	      {
	      // Workers loop forever; as daemons they do not keep the JVM alive.
	      while (true)
	      {
	          try
	          {
	              long[] batch = (long[]) pop();
	              nativeFinalizeObjects(batch);
	          }
	          catch (Exception e)
	          { // Deliberately ignored, just keep going.
	          }
	      }
	    }
	  };
	  
	  referenceThread.setName("NativeReference Finalizer"+i);
	  referenceThread.setDaemon(true);
	  referenceThread.start();
	}
	}
	
	/**
	 *  The current batch of native references awaiting release. It is
	 *  queued for the worker threads once it is full.
	 */
	private long[]   refBatchList;
	private int      refBatchListIndex;
	
	/**
	 * Queues the current batch for the worker threads and starts a new one.
	 */
	private void clearFinalizedRefQueue()
	{
	    // The full array is handed off and a new one is allocated, so workers never see it change.
	    push(refBatchList);
	    refBatchListIndex = 0;
	    refBatchList = new long[refBatchSize];
	}
	
  
  /**
   * Called for a finalized native proxy. Its native reference is added
   * to the current batch, which is queued once full.
   * @param nativeReferenceId
   */
   public synchronized void finalizeObject(long nativeReferenceId)
   {
       // Called from finalizers under the instance lock; the index reaches refBatchSize before the batch is
       // queued.
       refBatchList[refBatchListIndex++] = nativeReferenceId;
       if (refBatchListIndex == refBatchSize)
           clearFinalizedRefQueue();        
   }
	
	/**
	 * The JNI method that gets the batched references and destroys the native objects
	 * @param refs references of underlying C++ pointers to destroy
	 */
     public native void nativeFinalizeObjects(long[] refs);

}
