package com.torvevia.multidimensional.services;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the requests served, per thread: a thread gets the next number the first time it asks
 * for its current request id, and keeps it.
 */
public final class RequestIDGenerator
{
    private static final RequestIDGenerator INSTANCE = new RequestIDGenerator();

    private final AtomicInteger lastRequestID = new AtomicInteger();

    private final ThreadLocal<Integer> currentRequestID = new ThreadLocal<Integer>()
    {
        @Override
        protected Integer initialValue()
        {
            // Runs once per thread, on that thread's first get. The shared counter keeps numbers
            // unique across threads, starting at 1.
            return Integer.valueOf(lastRequestID.incrementAndGet());
        }
    };

    private RequestIDGenerator()
    {
    }

    public static RequestIDGenerator getInstance()
    {
        return INSTANCE;
    }

    public int getCurrentRequestID()
    {
        // A thread gets the same number on every later call.
        return currentRequestID.get().intValue();
    }
}
