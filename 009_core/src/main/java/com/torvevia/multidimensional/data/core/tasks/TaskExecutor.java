package com.torvevia.multidimensional.data.core.tasks;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base of the thread pools that run the data-access tasks of a connection (e.g. the fetching of
 * dataset chunks). The pool is passed between threads by {@code ThreadPoolManager} and
 * {@code ApiThreadLocalPropagator}, and shut down when its owner closes.
 */
public abstract class TaskExecutor extends ThreadPoolExecutor
{
    /**
     * The arguments pass unchanged to ThreadPoolExecutor, which rejects a negative core size or
     * keepAliveTime, a maximum of zero or below the core size, and a null queue.
     */
    protected TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue)
    {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
